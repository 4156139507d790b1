/*
 * Fills a CustomerListFragment list with one row per customer, reusing row views through
 * CustomerViewHolder and attaching a CustomerItemClickListener to each row. The list is stored as
 * given, not copied, so changes its owner makes appear after notifyDataSetChanged.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Customer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 客户列表画面Adapter
 *
 */
final class CustomerListAdapter extends BaseAdapter {

    private ImageLoader imageLoader;

    private DisplayImageOptions displayImageOptions;

    private List<Customer> customers;

    CustomerListFragment customerListActivity = null;

    public CustomerListAdapter(CustomerListFragment customerListActivity, List customerList) {
        this.customerListActivity = customerListActivity;
        this.customers = customerList;

        imageLoader = ImageLoader.getInstance();

        // All avatar loads share these options. The default photo shows while loading, on failure
        // and for an empty URI. Resetting first keeps a recycled row from showing the previous
        // avatar. Bitmaps are cached in memory and on disc, decoded as RGB_565 and drawn with
        // 55-pixel rounded corners.
        displayImageOptions = new DisplayImageOptions.Builder()
                // Resource image for empty url.
                .showImageForEmptyUri(R.drawable.default_photo)
                // Resource image to display on load failure
                .showImageOnFail(R.drawable.default_photo)
                // Resource stub image during loading
                .resetViewBeforeLoading(true).showImageOnLoading(R.drawable.default_photo)
                .cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(55)).build();
    }

    public final int getCount() {
        return customers.size();
    }

    public final Object getItem(int position) {
        return customers.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {

        CustomerViewHolder holder = null;
        // Only a new row inflates the layout and looks up its views; a recycled one gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = customerListActivity.getActivity().getLayoutInflater()
                    .inflate(R.layout.waimaibao_customer_item, null);
            holder = new CustomerViewHolder(this);// 创建ViewHolder对象
            holder.photoView = (ImageView) convertView.findViewById(R.id.customer_photo); // 从xml中得到ImageView
            holder.lastConsumeView = (TextView) convertView.findViewById(R.id.customer_lastconsume); // 从xml中得到TextView
            holder.mobileView = (TextView) convertView.findViewById(R.id.customer_mobile);
            holder.sexView = (TextView) convertView.findViewById(R.id.customer_sex);
            holder.nameView = (TextView) convertView.findViewById(R.id.customer_name);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.customer_item_layout);
            convertView.setTag(holder);// 将ViewHolder存储在View中（即将控件的引用添加到View中）
        } else {
            holder = (CustomerViewHolder) convertView.getTag();// 重新获取ViewHolder
        }
        final Customer customer = customers.get(position);
        if (customer.getPhoto().contains("http")) {
            imageLoader.displayImage(com.loopj.android.http.a_2.smallImageUrl(customer.getPhoto()), holder.photoView, displayImageOptions);
        } else {
            imageLoader.displayImage("http://" + com.loopj.android.http.a_2.smallImageUrl(customer.getPhoto()), holder.photoView, displayImageOptions);
        }
        // The getDays count between systemTime and the last purchase picks the label: 0 shows "今天"
        // (today), and 3 shows "3天前" (3 days ago).
        if (Tool.getDays(customerListActivity.systemTime, customer.getLastconsume()) == 0) {
            holder.lastConsumeView.setText("今天");
        } else {
            holder.lastConsumeView.setText(Tool.getDays(customerListActivity.systemTime, customer.getLastconsume()) + "天前");
        }
        // Only 11-character numbers are masked, keeping the first three and last four characters,
        // so "12345678901" becomes "123****8901"; other lengths show unchanged.
        if (customer.getMtel().length() == 11) {

            holder.mobileView.setText(customer.getMtel().substring(0, 3) + "****" + customer.getMtel().substring(7, 11));
        } else {
            holder.mobileView.setText(customer.getMtel());
        }
        holder.nameView.setText(customer.getName());
        // Sex code 1 shows male; every other value shows female.
        if (customer.getSex() == 1) {
            holder.sexView.setText("男");
        } else {
            holder.sexView.setText("女");
        }

        // A new listener is set on every bind, replacing the one left from the row's previous
        // customer.
        holder.itemLayout.setOnClickListener(new CustomerItemClickListener(this, customer));

        return convertView;
    }

}
