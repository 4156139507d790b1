/*
 * Shows one customer product's details in two steps. It first binds the product passed as JSON in
 * the "goods" intent extra. It then asks the server for fresh details by consumeproductid and
 * rebinds when the reply arrives. bindGoods copies the current goods into the views, and
 * handleResponse swaps goods for the server copy before calling it, so the screen shows whichever
 * copy arrived last.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;
import com.calvilin.ui.waimaibao.unit.GoodsDetailInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsDetailActivity extends Activity {

	private Button backButton;//返回按钮
	private Button rightButton;//隐藏按钮
	private TextView titleText;//标题
	Context context;
	
	private CustomerGoods goods;
	private ImageView picView;
	private TextView nameText;
	private TextView noText;
	private TextView priceText;
	private TextView countText;
	private TextView cycleText;
	private TextView dieDaysText;
	private TextView cateText;
	private ImageLoader imageLoader;
	/**
	 * Needs goods and every view set; counts and cycle time are turned into strings by
	 * concatenation, so setText gets text and not a resource id.
	 */
	private void bindGoods() {
		nameText.setText(goods.getProname());
		noText.setText(goods.getNo());
		priceText.setText(goods.getPrice());
		countText.setText(goods.getCounts() + "");
		cycleText.setText(goods.getCycletime() + "");
		dieDaysText.setText(goods.getDiedays());
		cateText.setText(goods.getCatename());
		if (goods.getPropic().contains("http://")) {
			imageLoader.displayImage(goods.getPropic(), picView);
		} else {
			imageLoader.displayImage("http://" + goods.getPropic(), picView);
		}
	}
	
	protected final void handleResponse(String response) {
		GoodsDetailInfo info = JSON.parseObject(response, GoodsDetailInfo.class);
		// Status 0 replaces the product and redraws; 99 is dropped with no message; any other
		// status shows the server's message and keeps the intent copy on screen.
		if (info.getStatus() == 0) {
			goods = info.getData();
			bindGoods();
		} else if (info.getStatus() == 99){
			return; 
		} else {
			Tool.showToast(context, info.getMsg()); 
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_waimaibao_goods_detail);
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options=ImageOptionsHolder.options;
		context = this;
		backButton = (Button) findViewById(R.id.layout_topbar_b);
		rightButton = (Button) findViewById(R.id.layout_topbar_h);
		rightButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.layout_topbar_tv);
		backButton.setText("返回");
		titleText.setText("产品详情");
		backButton
				.setOnClickListener(new GoodsDetailBackClickListener(this));
		/**
		 * 查找控件
		 */
		picView = (ImageView) findViewById(R.id.img);
		nameText = (TextView) findViewById(R.id.name);
		noText = (TextView) findViewById(R.id.no);
		priceText = (TextView) findViewById(R.id.price);
		countText = (TextView) findViewById(R.id.count);
		cycleText = (TextView) findViewById(R.id.cycletime);
		dieDaysText = (TextView) findViewById(R.id.diedays);
		cateText = (TextView) findViewById(R.id.catename);
		/**
		 * 初始化控件
		 */
		
		DisplayMetrics metric = new DisplayMetrics();
		// Makes the picture a square as wide as the screen, e.g. a 1080-pixel-wide display gives
		// 1080 by 1080; the cast needs its parent to be a RelativeLayout.
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) picView.getLayoutParams();
		layoutParams.height = width;
		layoutParams.width = width;
		picView.setLayoutParams(layoutParams);
		/**
		 * 初始化数据
		 */
		goods = JSON.parseObject(getIntent().getStringExtra("goods"), CustomerGoods.class);
		titleText.setText("产品详情");
		// Bound at once from the intent copy so the screen is filled before the reply; the extra
		// must hold a product's JSON, since this call and the request read goods.
		bindGoods();
		/**
		 * 请求产品详情
		 */
		
		RequestParams params = new RequestParams(); 
		params.put("consumeproductid", goods.getConsumeproductid());
		com.loopj.android.http.a_2.post("/waimaibao/customer/getCustomerProductInfo", params,
				new GoodsDetailResponseHandler(this));
		
	}

}
