/*
 * Builds the rows of a product catalogue grid or list from a shared List of Goods. Each new row is
 * inflated once and its views are kept in a GoodsListHolder tag, with the root forced to the given
 * width. Every bind fills in the name, the price with a ￥ prefix and the picture. A category icon
 * is set when the category id falls inside the icon table.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.waimaibao.unit.Goods;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class GoodsListAdapter extends BaseAdapter {

	/** 产品信息 */
	private List<Goods> goods;

	private ImageLoader imageLoader;

	private Context context;

	/** 显示选项 */
	private DisplayImageOptions displayOptions;

	/**
	 * Indexed by category id; only ids 1 to 5 are used, because the bind step skips 0 and anything
	 * from 6 up.
	 */
	private int[] cateIcons = { R.drawable.chanpin_zhuangshi, R.drawable.chanpin_xiuxian, R.drawable.chanpin_qita, R.drawable.chanpin_xizhuang, R.drawable.chanpin_xiezi, R.drawable.chanpin_zhuangshi };

	/**
	 * Pixel width applied to each row's root when it is first inflated.
	 */
	private int width;

	public GoodsListAdapter(Context context, List<Goods> goods, int width) {
		this.goods = goods;
		this.context = context;
		this.width = width;

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.goodsOptions;
		new LayoutDialog(context, R.style.dialog, R.layout.activity_all_circle);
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

		GoodsListHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, null);

			holder = new GoodsListHolder(this);

			holder.nameText = (TextView) convertView.findViewById(R.id.goods_name_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
			holder.picture = (ImageView) convertView.findViewById(R.id.photo_view);
			holder.cateIcon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.findViewById(R.id.buy_ll);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);

			// The width is set only on new rows; recycled rows keep the width set when they were
			// created.
			holder.root.getLayoutParams().width = width;

			convertView.setTag(holder);
		} else {
			holder = (GoodsListHolder) convertView.getTag();
		}

		Goods item = goods.get(position);

		holder.nameText.setText(item.getProname());
		// For example, price 88 is shown as "￥88".
		holder.priceText.setText(new StringBuilder("￥").append(item.getPrice()).toString());

		if (item.getPropic().contains("http://")) {
			imageLoader.displayImage(a_2.smallImageUrl(item.getPropic()), holder.picture, displayOptions);
		} else {
			imageLoader.displayImage(new StringBuilder("http://").append(a_2.smallImageUrl(item.getPropic())).toString(), holder.picture);
		}

		// With cateid 3, the icon is cateIcons[3], which is chanpin_xizhuang; cateid 0 or 6 leaves
		// the icon unchanged.
		if ((item.getCateid() > 0) && (item.getCateid() < cateIcons.length)) {
			holder.cateIcon.setBackgroundDrawable(context.getResources().getDrawable(cateIcons[item.getCateid()]));
		}

		return convertView;
	}

}
