/*
 * List adapter that shows one row per Customer: photo, days since last consumption, phone, sex and
 * name. Rows are reused through CustomerViewHolder and set to the width given at construction.
 * Each row gets a CustomerClickListener that opens the customer's consumption management screen.
 * The list is held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.calvilin.ui.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.unit.Customer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CustomerConsumeAdapter extends BaseAdapter{
	private List<Customer> customers;
	/**
	 * Package-visible because CustomerClickListener starts activities with this context.
	 */
	Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private int imageWidth;
	public CustomerConsumeAdapter(Context context,List<Customer> customers,int imageWidth){
		this.customers=customers;
		this.context=context;
		this.imageLoader=ImageLoader.getInstance();
		displayOptions=ImageOptionsHolder.options;
		this.imageWidth=imageWidth;
	}
	
	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is made only when a row is inflated and is stored as the view's tag. Recycled
		// rows reuse it, so findViewById runs once per row view.
		CustomerViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.consume_customer_item, null);
			holder = new CustomerViewHolder();
			holder.photoView=(RoundImageView)convertView.findViewById(R.id.im_head_photo);
			holder.dateText=(TextView)convertView.findViewById(R.id.tv_date);
			holder.phoneText=(TextView)convertView.findViewById(R.id.tv_phone);
			holder.sexText=(TextView)convertView.findViewById(R.id.tv_sex);
			holder.nameText=(TextView)convertView.findViewById(R.id.tv_name);
			convertView.findViewById(R.id.rl_item_photo);
			convertView.findViewById(R.id.ll_item_info);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			// Set only when a row is inflated; recycled rows keep this width.
			holder.rowLayout.getLayoutParams().width=imageWidth;
			convertView.setTag(holder);
		} else {
			holder = (CustomerViewHolder) convertView.getTag();
		}
		Customer customer = customers.get(position);
		if (customer.getPhoto().contains("http")) {
			imageLoader.displayImage(a_2.smallImageUrl(customer.getPhoto()),
					holder.photoView, displayOptions);
		} else {
			imageLoader.displayImage("http://"
					+ a_2.smallImageUrl(customer.getPhoto()),
					holder.photoView, displayOptions);
		}
		// lastconsume is a day count: 0 shows "今天" and, for example, 3 shows "3天前".
		if(customer.getLastconsume()==0){
			holder.dateText.setText("今天");
		}else{
			holder.dateText.setText(customer.getLastconsume()+"天前");
		}
		holder.phoneText.setText(customer.getMtel());
		holder.nameText.setText(customer.getName());
		// Sex 1 shows male and any other value shows female.
		if(customer.getSex()==1){
			holder.sexText.setText("男");
		}else{
			holder.sexText.setText("女");
		}
		// A new listener is attached on every bind, so a recycled row opens the customer now at
		// this position, not the one it first showed.
		holder.rowLayout.setOnClickListener(new CustomerClickListener(this,customer));
		return convertView;
	}

}
