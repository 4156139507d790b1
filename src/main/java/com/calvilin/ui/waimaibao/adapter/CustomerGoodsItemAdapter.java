/*
 * Builds the rows of a customer's product list from a shared List of CustomerGoods. Rows reuse
 * recycled views through CustomerGoodsItemHolder, which is stored as the view tag. Each row shows
 * the picture, last date and price. It also shows an expiry label whose text and colour depend on
 * the item's isexpired value.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.R;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 产品列表适配器
 */
public final class CustomerGoodsItemAdapter extends BaseAdapter {

	/** 产品信息 */
	private List<CustomerGoods> goods;

	private ImageLoader imageLoader;

	private Context context;

	/** 显示选项 */
	private DisplayImageOptions displayOptions;
	
	/**
	 * Read from R.array.expired_texts; the first three entries are used, matched by index with
	 * expiredColorIds.
	 */
	private String[] expiredTexts;
	
	/**
	 * Green, orange and red, for isexpired values 1, 2 and 3.
	 */
	private int[] expiredColorIds = {R.color.green, R.color.orange, R.color.red};

	public CustomerGoodsItemAdapter(Context context, List<CustomerGoods> goods) {
		this.goods = goods;
		this.context = context;
		this.expiredTexts = context.getResources().getStringArray(R.array.expired_texts);

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.photoOptions;
	}

	@Override
	public final int getCount() {
		return goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated and its views are looked up once; recycled rows get them back from
		// the tag.
		CustomerGoodsItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.customer_goods_list_item, null);

			holder = new CustomerGoodsItemHolder(this);

			holder.picture = (ImageView) convertView.findViewById(R.id.goods_picture_view);
			holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
			holder.expiredText = (TextView) convertView.findViewById(R.id.expired_text);
			convertView.findViewById(R.id.root);

			convertView.setTag(holder);
		} else {
			holder = (CustomerGoodsItemHolder) convertView.getTag();
		}

		CustomerGoods item = goods.get(position);

		if (item.getPropic().contains("http://")) {
			imageLoader.displayImage(a_2.smallImageUrl(item.getPropic()), holder.picture, displayOptions);
		} else {
			imageLoader.displayImage(new StringBuilder("http://").append(a_2.smallImageUrl(item.getPropic())).toString(), holder.picture, displayOptions);
		}

		// The last time is shown through Tool.getStringDateShort, and the price is shown as given.
		holder.dateText.setText(Tool.getStringDateShort(item.getLasttime()));
		holder.priceText.setText(item.getPrice());

		// isexpired 1, 2 or 3 selects index 0, 1 or 2; for example, 2 shows expiredTexts[1] in
		// orange.
		if (item.getIsexpired() == 1) {
			holder.expiredText.setText(expiredTexts[0]);
			holder.expiredText.setTextColor(context.getResources().getColor(expiredColorIds[0]));
		} else if (item.getIsexpired() == 2) {
			holder.expiredText.setText(expiredTexts[1]);
			holder.expiredText.setTextColor(context.getResources().getColor(expiredColorIds[1]));
		} else if(item.getIsexpired() == 3){
			holder.expiredText.setText(expiredTexts[2]);
			holder.expiredText.setTextColor(context.getResources().getColor(expiredColorIds[2]));
		}

		return convertView;
	}

}
