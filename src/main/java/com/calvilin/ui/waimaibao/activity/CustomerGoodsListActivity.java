/*
 * Shows one customer's products in a pull-to-refresh list, together with a header of totals and
 * shortcuts to call, text, open WeChat, view the customer's details, view history or add products.
 * onCreate wires the views and builds the adapter over the shared goods list. Each onResume resets
 * paging and calls requestGoodsList. handleGoodsResponse then appends each successful page to
 * goods, fills the header and top counters, and advances page. After the last page, the list stops
 * offering pull-up loading. It goes back to BOTH only on the next reset.
 */
package com.calvilin.ui.waimaibao.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshMenuListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.R;
import com.calvilin.ui.waimaibao.adapter.GoodsAdapter;
import com.calvilin.ui.waimaibao.unit.CustomerGoods;
import com.calvilin.ui.waimaibao.unit.CustomerGoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人产品列表Activity
 */
public class CustomerGoodsListActivity extends Activity implements View.OnClickListener {

	/**
	 * Set to this in onCreate; handleGoodsResponse uses it to show the server's error message.
	 */
	Context context;

	/** 屏幕宽度 */
	private int screenWidth;

	/** 标题 */
	private TextView titleText;

	/** 顾客ID */
	private String customerId;

	/** 商品信息 */
	PullToRefreshMenuListView listView;

	/**
	 * Built in onCreate over the same goods list object, so rows change only by editing goods and
	 * then calling notifyDataSetChanged.
	 */
	GoodsAdapter adapter;

	/** 商品列表 */
	List<CustomerGoods> goods;

	/**
	 * Each of these is clicked through onClick, which tells them apart by view id.
	 */
	private LinearLayout telLayout, smsLayout, wechatLayout;

	private LinearLayout detailLayout, historyLayout;

	/**
	 * todayTotalText and headerCountText come from the inflated list header, while
	 * todayTotalTopText and countText come from the activity layout; both pairs get the same
	 * values.
	 */
	private TextView countText, todayTotalText, todayTotalTopText, headerCountText;

	private TextView headerMoneyText;

	private LinearLayout emptyLayout;

	private Button returnButton, addButton;
	
	private View headerView;
	
	/** 当前页 */
	int page = 1;
	
	/** 每页条数 */
	private int pageSize = 10;
	
	/** 手机号码 */
	private String mobile = "";
	
	/**
	 * Passed into GoodsAdapter in onCreate.
	 */
	private Handler handler = new RefreshHandler(this);

	/**
	 * Sends the current page and pageSize as strings, so callers must set page first (1 for a
	 * fresh load). The path, params and a ResponseHandler for this activity are passed to
	 * a_2.post.
	 */
	final void requestGoodsList() {
		RequestParams params = new RequestParams();
		params.put("customerid", customerId);
		params.put("curpage", new StringBuilder().append(page).toString());
		params.put("pagesize", new StringBuilder().append(pageSize).toString());

		a_2.post("/waimaibao/customer/getCustomerProductList", params, new ResponseHandler(this));
	}

	/**
	 * 从第一页重新加载列表
	 */
	static void reloadGoods(CustomerGoodsListActivity activity) {
		// Same reset as onResume: restart at page 1, empty the rows, and turn pull-up back on in
		// case the last page had switched it off.
		activity.page = 1;
		activity.goods.clear();
		activity.adapter.notifyDataSetChanged();
		activity.listView.setMode(Mode.BOTH);
		activity.requestGoodsList();
	}

	/**
	 * Appends one page of results. page is only incremented after a status 0 reply, so a failed
	 * reply makes the next request ask for the same page again.
	 */
	protected final void handleGoodsResponse(String string) {

		LogUtil.e("string#########" + string);

		CustomerGoodsInfo info = JSON.parseObject(string, CustomerGoodsInfo.class);

		if (info.getStatus() == 0) {
			adapter.setCurrentTime(info.getSystime());
			
			headerMoneyText.setText(info.getAllmoney());
			headerCountText.setText(info.getCount());

			Log.i("devuser", "################" +  info.getLasttotoady());
			// The value arrives as text and is parsed as a float. Values strictly between 0 and 1
			// show "0". Anything else is truncated toward zero, so 12.9 shows "12".
			float tempTotal = Float.valueOf(info.getLasttotoady());
			if((tempTotal > 0.0F) && (tempTotal < 1.0F)) {
				todayTotalText.setText("0");
				todayTotalTopText.setText("0");
			} else {
				int total = (int) tempTotal;

				todayTotalText.setText(new StringBuilder().append(total).toString());
				todayTotalTopText.setText(new StringBuilder().append(total).toString());
			}

			countText.setText(info.getCount());

			mobile = info.getMtel();

			goods.addAll(info.getData());

			// When the page just loaded is the last one, pull-up is turned off; with pages 3, this
			// happens after page 3 is added and page becomes 4.
			if(page == info.getPages()) {
				listView.setMode(Mode.PULL_FROM_START);
			}
			
			// The empty placeholder is shown only when no rows have accumulated across all pages
			// loaded so far.
			if (goods.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}

			adapter.notifyDataSetChanged();
			page++;
		} else if (info.getStatus() != 99) {
			Tool.showToast(context, info.getMsg());
		}

	}

	/**
	 * Picks the action by the id of the clicked view; ids not handled here do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.detail_layout: {
				Intent intent = new Intent(this, GoodsCustomerDetailActivity.class);
				intent.putExtra("customerid", customerId);
				startActivity(intent);
				break;
			}
			// Opens WeChat's launcher screen by explicit package and class name in a new task,
			// with request code 0.
			case R.id.wechat_layout: {
				Intent intent = new Intent();
				ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cmp);
				startActivityForResult(intent, 0);
				break;
			}
			case R.id.sms_layout: {
				// mobile stays "" until the first successful reply, so an early tap opens the SMS
				// screen with no recipient.
				Uri uri = Uri.parse(new StringBuilder("smsto:").append(mobile).toString());
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				startActivity(it);
				break;
			}
			case R.id.tel_layout: {
				Uri uri = Uri.parse(new StringBuilder("tel:").append(mobile).toString());
				// ACTION_DIAL only fills in the dialer with the number; the user still places the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				break;
			}
			case R.id.history_layout: {
				Intent intent = new Intent(this, GoodsHistoryActivity.class);
				intent.putExtra("customerid", customerId);
				startActivity(intent);
				break;
			}
			case R.id.add_button: {
				Intent intent = new Intent(this, GoodsListActivity.class);
				intent.putExtra("customerid", customerId);
				startActivity(intent);
				break;
			}
			case R.id.return_button: {
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Views are looked up in the order the later steps need them. The adapter needs goods and
		// screenWidth, and the header is added to the list's inner view once the adapter is set.
		setContentView(R.layout.customer_goods_list_activity);
		
		super.onCreate(savedInstanceState);
		
		context = this;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		goods = new ArrayList<CustomerGoods>();

		customerId = getIntent().getStringExtra("customerid");

		returnButton = (Button) findViewById(R.id.return_button);
		returnButton.setText("返回");
		addButton = (Button) findViewById(R.id.add_button);
		addButton.setText("添加");
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("产品列表");

		returnButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		wechatLayout = (LinearLayout) findViewById(R.id.wechat_layout);
		smsLayout = (LinearLayout) findViewById(R.id.sms_layout);
		telLayout = (LinearLayout) findViewById(R.id.tel_layout);

		detailLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		telLayout.setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

		historyLayout = (LinearLayout) findViewById(R.id.history_layout);
		historyLayout.setOnClickListener(this);

		// Inflated without a parent so it can be attached as a list header later in this method.
		headerView = LayoutInflater.from(this).inflate(R.layout.customer_goods_list_header, null);

		todayTotalText = (TextView) headerView.findViewById(R.id.today_total_text);
		headerCountText = (TextView) headerView.findViewById(R.id.count_text);
		headerMoneyText = (TextView) headerView.findViewById(R.id.money_text);
		
		// These ids match the header's ids but are resolved against the activity layout, so they
		// are separate TextViews.
		todayTotalTopText = (TextView) findViewById(R.id.today_total_text);
		countText = (TextView) findViewById(R.id.count_text);

		listView = (PullToRefreshMenuListView) findViewById(R.id.list_view);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		
		adapter = new GoodsAdapter(this, goods, screenWidth, handler);
		listView.setAdapter(adapter);
		listView.getRefreshableView().addHeaderView(headerView);
		
	}

	@Override
	protected void onResume()
	{
		// Runs on every resume, including returning from the screens launched in onClick, so the
		// list is always refetched from page 1.
		page = 1;
		goods.clear();
		adapter.notifyDataSetChanged();
		
		listView.setMode(Mode.BOTH);
		
		requestGoodsList();
		
		super.onResume();
	}
	
}
