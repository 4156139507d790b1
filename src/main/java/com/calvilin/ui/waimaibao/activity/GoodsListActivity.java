/*
 * Lists products from the getBossProductList endpoint page by page, with a category filter. A
 * product can be added to the customer given by the "customerid" intent extra. onCreate sets up
 * the list and adapter and calls requestGoods, and GoodsListResponseHandler passes the reply to
 * handleGoods. handleGoods builds the category popup once, appends products, stops pull-up on the
 * last page and advances page. reloadGoods and addGoodsToCustomer are static helpers for listeners
 * to restart paging or post an add request.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshMenuListView;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.waimaibao.adapter.GoodsListAdapter;
import com.calvilin.ui.waimaibao.adapter.GoodsSortAdapter;
import com.calvilin.ui.waimaibao.unit.Goods;
import com.calvilin.ui.waimaibao.unit.GoodsInfo;
import com.calvilin.ui.waimaibao.unit.GoodsSort;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends Activity implements View.OnClickListener {

	private Button backButton;// 返回按钮
	private Button hiddenButton;// 隐藏按钮
	TextView titleText;// 标题
	private LinearLayout filterLayout;
	PullToRefreshMenuListView listView;
	Context context;
	List<Goods> goods;
	GoodsListAdapter goodsAdapter;
	List<GoodsSort> categories;
	int page = 1;
	private int pageSize = 10;
	String cateId = "0";
	/**
	 * Screen width in pixels, handed to the adapter.
	 */
	private int screenWidth;
	ImageView arrowView;	
	PopupWindow categoryPopup;
	private View popupView;
	private NoScrollView categoryList;
	private GoodsSortAdapter categoryAdapter;
	/**
	 * Customer that products are added to; read from the intent, but not sent with the list query.
	 */
	String customerId;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_topbar_b:
			finish();
			break;
		case R.id.activity_waimaibao_common_filter:
			if (categoryPopup != null) {
				if (categoryPopup.isShowing()) {
					categoryPopup.dismiss();
					arrowView.setBackgroundResource(R.drawable.icon_down);
				} else {
					categoryPopup.showAsDropDown(filterLayout, 0, 0);
					arrowView.setBackgroundResource(R.drawable.icon_up);
				}
			}
			break;

		default:
			break;
		}
	}
	/**
	 * The list query sends an empty customerid, so only cateId and page change between calls.
	 */
	final void requestGoods(){
		RequestParams params = new RequestParams();
		params.put("customerid", "");
		params.put("cateid", cateId);
		params.put("curpage", page + "");
		params.put("pagesize", pageSize + "");
		com.loopj.android.http.a_2.post("/waimaibao/customer/getBossProductList",
				params, new GoodsListResponseHandler(this));
	}

	// Clears the list and reloads from the first page
	static void reloadGoods(GoodsListActivity activity) {
		// Order matters: page and the list are reset and the adapter notified before the request,
		// so the first page is not appended after stale rows.
		activity.page = 1;
		activity.goods.clear();
		activity.goodsAdapter.notifyDataSetChanged();
		activity.listView.setMode(Mode.BOTH);
		activity.requestGoods();
	}

	// Adds the given product to the current customer
	static void addGoodsToCustomer(GoodsListActivity activity, Goods item) {
		// Quantities come from item, so the caller must fill its counts, cycle time and die days
		// first; the reply goes to GoodsAddResponseHandler.
		RequestParams params = new RequestParams();
		params.put("productid", item.getId());
		params.put("customerid", activity.customerId);
		params.put("customercounts", item.getCounts());
		params.put("customercycletime", item.getCycletime());
		params.put("customerdiedays", item.getDiedays());
		LogUtil.e("json#############" + params.toString());
		com.loopj.android.http.a_2.post("/waimaibao/customer/customerNewProductSellAdd",
				params, new GoodsAddResponseHandler(activity));
	}
	
	protected final void handleGoods(String response) {
		GoodsInfo info = JSON.parseObject(response, GoodsInfo.class);
		if (info.getStatus() == 0) {
			// Categories arrive with every page, but only the first successful reply uses them and
			// builds the popup.
			if (categories.size() == 0) {
				categories = info.getCatedata();
				// While the title still reads 全部, the category of that name is marked checked and
				// its count appended. Example: a 全部 entry with count 37 makes the title 全部(37).
				if (titleText.getText().toString().trim().equals("全部")) {
					for (int i = 0; i < categories.size(); i ++) {
						if ("全部".equals(categories.get(i).getCatename())) {
							titleText.setText(categories.get(i).getCatename() + "(" + categories.get(i).getCount() + ")");
							categories.get(i).setCheck(true);
						}
					}
				}
				popupView = getLayoutInflater().inflate(
						R.layout.activity_goods_list_sort, null);
				categoryList = (NoScrollView) popupView
						.findViewById(R.id.goods_list_sort_list);
				categoryAdapter = new GoodsSortAdapter(this, categories);
				categoryList.setAdapter(categoryAdapter);
				categoryAdapter.refresh(false);
				categoryPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				categoryPopup.setTouchable(true);
				categoryPopup.setOutsideTouchable(true);
				categoryPopup.setBackgroundDrawable(new BitmapDrawable(
						getResources(), (Bitmap) null));
				categoryPopup.getContentView().setFocusableInTouchMode(true);
				categoryPopup.getContentView().setFocusable(true);
				categoryPopup.setAnimationStyle(R.style.popwin_anim_style);
				categoryPopup
						.setOnDismissListener(new GoodsListPopupDismissListener(
								this));
				categoryList.setOnItemClickListener(new GoodsSortClickListener(this));
			}
			goods.addAll(info.getData());
			// pages is the server's page total; a match means this was the last page, so pull-up
			// is switched off. Example: pages 3 stops pull-up after the third reply, before page
			// becomes 4.
			if (page == info.getPages()) {
				listView.setMode(Mode.PULL_FROM_START);
			}
			goodsAdapter.notifyDataSetChanged();
			page++;
		} else if (info.getStatus() == 99){
			return;
		} else {
			Tool.showToast(context, info.getMsg());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_list);
		super.onCreate(savedInstanceState);
		backButton = (Button) findViewById(R.id.layout_topbar_b);
		backButton.setText("返回");
		hiddenButton = (Button) findViewById(R.id.layout_topbar_h);
		hiddenButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.layout_topbar_tv);
		filterLayout = (LinearLayout) findViewById(R.id.activity_waimaibao_common_filter);
		
		hiddenButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		context = this;
		customerId = getIntent().getStringExtra("customerid");
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		arrowView = (ImageView) findViewById(R.id.activity_waimaibao_common_filter_arrow);
		listView = (PullToRefreshMenuListView) findViewById(R.id.goods_listview);
		goods = new ArrayList<Goods>();
		categories = new ArrayList<GoodsSort>();
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new GoodsListPullRefreshListener(this));
		goodsAdapter = new GoodsListAdapter(GoodsListActivity.this, goods, screenWidth);
		listView.setAdapter(goodsAdapter);
		layoutDialog = new LayoutDialog(context, R.style.MyDialog,
				R.layout.activity_goods_list_edit);
		// Taps on a product row go to GoodsListItemClickListener.
		listView.setOnItemClickListener(new GoodsListItemClickListener(this));
		requestGoods();
	}
	
	
	
	/**
	 * Package-private so other classes in this package can reach the chosen product and its edit
	 * inputs.
	 */
	Goods selectedGoods;
	EditText countInput;
	EditText cycleInput;
	EditText dayInput;
	LayoutDialog layoutDialog;
}
