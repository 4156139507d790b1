/*
 * Binds a list of CustomerGoods to swipeable rows. Each row shows the product name, the days left
 * in its cycle, the remaining count, the diedays text and a thumbnail. Three buttons open
 * confirmation prompts in one shared dialog, and tapping the image opens a detail screen. The
 * listener classes reach back through the package-private fields goodsList, context, dialog and
 * handler. Server replies report back by sending message 0 to handler.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyScrollView2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 客户产品列表适配器
 */
public final class GoodsAdapter extends BaseAdapter {
	
	/**
	 * Stored without copying, so when the confirm listeners remove rows, the caller's list changes
	 * too.
	 */
	List<CustomerGoods> goodsList;
	Context context;
	private int itemWidth;
	
	/**
	 * One dialog serves every row and every prompt, so only one prompt can be open at a time.
	 */
	LayoutDialog dialog;
	/**
	 * Compared with lasttime, and the difference is divided by 24 * 3600, which counts the time in
	 * seconds. It is unboxed in getView, so a null set here throws there.
	 */
	private Long currentTime = 0l;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	Handler handler;
	
	public GoodsAdapter(Context context, List<CustomerGoods> goodsList, int itemWidth,Handler handler) {
		this.goodsList = goodsList;
		this.context = context;
		this.itemWidth = itemWidth;
		this.handler = handler;

		this.dialog = new LayoutDialog(context ,R.style.dialog, R.layout.loading_dialog);
		
		imageLoader = ImageLoader.getInstance();
		imageOptions = ImageOptionsHolder.imageOptions;
	}
	
	/**
	 * Called by SellConfirmClickListener; the reply goes to OutsourceHandler.
	 */
	protected void sellGoods(CustomerGoods goods) {
		RequestParams params = new RequestParams();
		params.put("consumeproductid", goods.getConsumeproductid());
		params.put("productid", goods.getProductid());
		params.put("customerid", goods.getCustomerid());
		a_2.post("/waimaibao/customer/customerProductUseSell", params, new OutsourceHandler(this));
	}

	/**
	 * Rows already drawn keep the old value until the list is redrawn.
	 */
	public void setCurrentTime(Long currentTime) {
		this.currentTime = currentTime;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when an item is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeaderHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.waimaibao_goods_item, null);
			holder = new HeaderHolder(this);
			
			holder.phoneText = (TextView) convertView.findViewById(R.id.phone_text);
			holder.moneyText = (TextView) convertView.findViewById(R.id.money_text);
			holder.nameText = (TextView) convertView.findViewById(R.id.date_text);
			holder.countText = (TextView) convertView.findViewById(R.id.card_text);
			
			convertView.findViewById(R.id.money_tv);
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.customer_image);
			holder.scrollView = (MyScrollView2) convertView.findViewById(R.id.horizontal_scroll_view);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.horizontal_scroll_parent);
			holder.saveButton = (Button) convertView.findViewById(R.id.save_customer_btn);
			holder.cancelButton = (Button) convertView.findViewById(R.id.cancel_customer_btn);
			holder.totalText = (TextView) convertView.findViewById(R.id.view_total_text);

			// Applied only when the row is inflated; recycled rows keep the width.
			holder.container.getLayoutParams().width = itemWidth;
			convertView.setTag(holder);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}
		
		// Reapplied on every bind, so recycled rows also get the 200dp swipe distance.
		holder.scrollView.setDistance(Tool.dip2px(context, 200.0F), 0);
		
		final CustomerGoods goods = goodsList.get(position);
		
		// In the phone text below, lasttime 0 shows the full cycletime. Otherwise whole elapsed
		// days are subtracted and the result is floored at "0". Example: cycletime 30 with
		// currentTime 432000 after lasttime (5 days) shows 25, and after 31 days it shows 0.
		holder.countText.setText(goods.getProname());
		// remaining days of the cycle, counted from the last use
		holder.phoneText.setText(goods.getLasttime() == 0 ? (goods.getCycletime() + "") :
			(goods.getCycletime() - (currentTime - goods.getLasttime()) /(24 * 3600) < 0 ? "0" : (goods.getCycletime() - (currentTime - goods.getLasttime()) /(24 * 3600)) + ""));
		// The remaining uses are counts minus consumecounts; with 10 and 3, the row shows 7.
		holder.nameText.setText((goods.getCounts() - goods.getConsumecounts()) + "");
		holder.moneyText.setText(goods.getDiedays());
		
		if (goods.getPropic().contains("http://")) 
			imageLoader.displayImage(a_2.smallImageUrl(goods.getPropic()), holder.imageView, imageOptions);
		else 
			imageLoader.displayImage("http://" + a_2.smallImageUrl(goods.getPropic()), holder.imageView, imageOptions);
		
		// New listeners are made on every bind, because a recycled view may now show a different
		// item.
		holder.saveButton.setOnClickListener(new SellPromptClickListener(this, goods));
		holder.cancelButton.setOnClickListener(new ConsumePromptClickListener(this, goods));
		holder.totalText.setOnClickListener(new DestroyPromptClickListener(this, goods));
		holder.imageView.setOnClickListener(new GoodsDetailClickListener(this, goods));
		
		holder.scrollView.back();
		return convertView;
	}
}
