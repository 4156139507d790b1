/*
 * Lists one customer's product history page by page, with the total spent and a category filter
 * popup. onCreate wires the views and starts requestHistory for the customer id from the intent.
 * The response handler passes the reply to handleHistory, which appends items, sets the total,
 * builds the popup from the first successful reply and advances page. page, cateId and goodsList
 * are shared with the pull-refresh and category listeners, which reset or reuse them before
 * requesting again.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.statistics.wight.NoScrollListView;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.waimaibao.adapter.CustomerGoodsItemAdapter;
import com.calvilin.ui.waimaibao.adapter.GoodsSortAdapter;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;
import com.calvilin.ui.waimaibao.unit.GoodsHistory;
import com.calvilin.ui.waimaibao.unit.GoodsSort;

import java.util.ArrayList;
import java.util.List;

public class GoodsHistoryActivity extends Activity implements View.OnClickListener {

	private Button backButton;// 返回按钮
	private Button hiddenButton;// 隐藏按钮
	TextView titleText;// 标题
	private LinearLayout filterLayout;
	/**
	 * The scroll view does the pull-to-refresh, while the inner NoScrollListView lays out all
	 * rows; so the mode is set on this view and visibility on the list.
	 */
	PullToRefreshScrollView refreshView;
	Context context;
	List<CustomerGoods> goodsList;
	CustomerGoodsItemAdapter adapter;

	// Resets paging to the first page; the second argument is ignored
	static void resetPage(GoodsHistoryActivity activity, int i) {
		activity.page = 1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_topbar_b:
			finish();
			break;
		case R.id.activity_waimaibao_common_filter:
			// categoryPopup stays null until the first successful reply supplies categories, so
			// filter taps before then do nothing.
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
		}
	}
	
	/**
	 * Reads customerId, cateId and page at call time. Example: after one successful page, page is
	 * 2, so curpage=2 and pagesize=10 are sent.
	 */
	protected final void requestHistory(){
		RequestParams params = new RequestParams();
		params.put("customerid", customerId);
		params.put("cateid", cateId + "");
		params.put("curpage", page + "");
		params.put("pagesize", pageSize + "");
		com.loopj.android.http.a_2.post("/waimaibao/customer/getCustomerProductHistoryList",
				params, new GoodsHistoryResponseHandler(GoodsHistoryActivity.this));
	}
	
	protected final void handleHistory(String response) {
		GoodsHistory info = JSON.parseObject(response, GoodsHistory.class);
		if (info.getStatus() == 0) {
			// The total is overwritten on every successful page with the server's latest value.
			moneyText.setText(info.getHistorymoney());
			goodsList.addAll(info.getData());
			// Only the first successful reply, while categories is still empty, builds the popup;
			// later pages reuse it.
			if (categories.size() == 0) {
				categories = info.getCategory();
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
						.setOnDismissListener(new GoodsHistoryPopupDismissListener(this));
				categoryList.setOnItemClickListener(new GoodsHistorySortItemClickListener(this));
			}
			adapter.notifyDataSetChanged();
			
			// count is the overall total; zero shows the empty layout instead of the list.
			if (info.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// When loaded items reach count, pull-up is disabled. Example: count 12 with
				// pagesize 10 disables it after the second page, when 12 >= 12.
				if (goodsList.size() >= info.getCount()) {
					refreshView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					refreshView.setMode(Mode.BOTH);
				}
			}
			// Incremented only on success, so the same page is asked for again on the next pull-up
			// after an error.
			page ++ ;
		} else {
			Tool.showToast(context, info.getMsg());
		}
	}
	
	/**
	 * One-based number of the next page to request.
	 */
	int page = 1;
	private int pageSize = 10;
	String cateId = "0";
	private TextView moneyText;
	private String customerId;
	ImageView arrowView;
	PopupWindow categoryPopup;
	private View popupView;
	private NoScrollView categoryList;
	private GoodsSortAdapter categoryAdapter;
	List<GoodsSort> categories;
	private LinearLayout emptyLayout;
	private NoScrollListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_history);
		super.onCreate(savedInstanceState);
		context = this;
		// Starts empty so handleHistory knows to build the popup on the first reply.
		categories = new ArrayList<GoodsSort>();
		customerId = getIntent().getStringExtra("customerid");
		moneyText = (TextView) findViewById(R.id.activity_goods_hostory_money);
		hiddenButton = (Button) findViewById(R.id.layout_topbar_h);
		backButton = (Button) findViewById(R.id.layout_topbar_b);
		backButton.setText("返回");
		titleText = (TextView) findViewById(R.id.layout_topbar_tv);
		filterLayout = (LinearLayout) findViewById(R.id.activity_waimaibao_common_filter);
		
		hiddenButton.setVisibility(View.GONE);
		
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		arrowView = (ImageView) findViewById(R.id.activity_waimaibao_common_filter_arrow);
		listView = (NoScrollListView) findViewById(R.id.history_list_list);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.history_list_refresh);
		// Both directions start enabled; handleHistory narrows this once every item is loaded.
		refreshView.setMode(Mode.BOTH);
		refreshView.setOnRefreshListener(new GoodsHistoryPullRefreshListener(this));
		
		goodsList = new ArrayList<CustomerGoods>();
		adapter = new CustomerGoodsItemAdapter(this, goodsList);
		listView.setAdapter(adapter);
		requestHistory();
	}
}
