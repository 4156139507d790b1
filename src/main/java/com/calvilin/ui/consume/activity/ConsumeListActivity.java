/*
 * Shows one customer's consumption records page by page, with the total money, an empty state and
 * a filter popup. onResume resets paging and calls loadConsumeList. ConsumeListResponseHandler
 * passes the reply to showConsumeInfo, which appends records, advances pageIndex and decides
 * whether pulling up may load more. The refresh listener, the popup's dismiss and item-click
 * listeners and ConsumeListHandler are separate classes holding this activity. They read and
 * change its package-visible fields such as pageIndex, consumes, service, sortPopup and sortIcon.
 */
package com.calvilin.ui.consume.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.adapter.ConsumeListAdapter;
import com.calvilin.ui.consume.unit.Consume;
import com.calvilin.ui.consume.unit.ConsumeInfo;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollListView;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.CustomerSort;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListActivity extends Activity implements OnClickListener {
	private LinearLayout emptyView;
	private NoScrollListView consumeListView;
	PullToRefreshScrollView refreshView;
	private NoScrollView sortListView;
	private Button addButton;
	private Button backButton;
	PopupWindow sortPopup;
	private View sortPopupView;
	TextView countText;
	private LinearLayout sortAnchor;
	private TextView moneyText;
	/**
	 * Page to request next. It starts at 1, only a successful showConsumeInfo increments it, and
	 * onResume sets it back to 1.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	ImageView sortIcon;

	private String customerId;
	List<Consume> consumes;
	ConsumeListAdapter consumeAdapter;
	private int screenWidth;
	List<CustomerSort> sortItems;
	/**
	 * Id of the selected filter, with "0" for the "all" entry. Every list request sends it.
	 */
	String service = "0";

	private SortAdapter sortAdapter;

	/**
	 * Builds the filter entries: a checked "all" entry with id "0", then one unchecked entry per
	 * string-array item. Index 3 gets id 5 and every other index gets index + 1, so items 0 to 3
	 * get ids 1, 2, 3, 5.
	 */
	private void initSortPopup() {
		CustomerSort sort = new CustomerSort();
		sort.setId("0");
		sort.setSort("全部");
		sort.setCheck(true);
		sortItems.add(sort);
		String[] items = getResources().getStringArray(
				R.array.custom_header_items);
		for (int i = 0; i < items.length; i++) {
			CustomerSort sort1 = new CustomerSort();
			int id;
			if (i == 3) {
				id = 5;
			} else {
				id = i + 1;
			}
			sort1.setId(id + "");
			sort1.setSort(items[i]);
			sort1.setCheck(false);
			sortItems.add(sort1);
		}
		sortPopupView = getLayoutInflater().inflate(R.layout.sort_popup_list,
				null);
		sortListView = (NoScrollView) sortPopupView
				.findViewById(R.id.nv_sort_popup);

		sortAdapter = new SortAdapter(this, sortItems);
		sortListView.setAdapter(sortAdapter);
		sortAdapter.setEditMode(false);
		// The popup is focusable, and it gets a background even though that background is empty.
		// PopupWindow on older Android versions only closes on an outside touch when it has a
		// background.
		sortPopup = new PopupWindow(sortPopupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		sortPopup.getContentView().setFocusableInTouchMode(true);
		sortPopup.getContentView().setFocusable(true);
		sortPopup.setAnimationStyle(R.style.sortAnimation);

		sortPopup.setOnDismissListener(new ConsumeListDismissListener(this));
		sortListView.setOnItemClickListener(new ConsumeSortItemClickListener(
				this));

	}

	/**
	 * Created when the field is initialised, so it already exists when onCreate passes it to
	 * ConsumeListAdapter.
	 */
	private Handler handler=new ConsumeListHandler(this);
	/**
	 * 加载消费列表
	 */
	protected final void loadConsumeList() {
		RequestParams params = new RequestParams();
		params.put("customerid", customerId + "");
		params.put("sevice", service + "");
		params.put("curpage", pageIndex + "");
		params.put("pagesize", pageSize + "");
		Log.i("CustomerListActivity", "params############" + params);
		a_2.post("/xiaofeiku/consume/getlistV2", params,
				new ConsumeListResponseHandler(this));
	}

	/**
	 * Status 0 means success. Any other status only shows the server's message and leaves the list
	 * and pageIndex unchanged.
	 */
	protected final void showConsumeInfo(String content) {
		ConsumeInfo info = JSON.parseObject(content, ConsumeInfo.class);
		if (info.getStatus() == 0) {
			// 显示消费信息
			moneyText.setText(info.getMoney());
			// Appends rather than replaces, so a caller that wants a fresh list must clear
			// consumes first, as onResume does.
			consumes.addAll(info.getData());
			consumeAdapter.notifyDataSetChanged();
			if (info.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				consumeListView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				consumeListView.setVisibility(View.VISIBLE);
				// Pull-up stays enabled only while fewer records are loaded than the server's
				// total. With a total of 23 and a page size of 10, pages 1 and 2 give 20 records
				// (BOTH). Page 3 gives 23, which is at least 23, so only pull-down remains.
				if (consumes.size() >= info.getCount()) {
					refreshView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				}else{
					refreshView.setMode(Mode.BOTH);
				}
			}
			pageIndex++;
		} else {
			Tool.showToast(this, info.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customerBack:// 返回
			this.finish();
			break;
		case R.id.customerAdd:// 添加
			Intent addIntent=new Intent(this, ConsumeAddActivity.class);
			addIntent.putExtra("customerid", customerId);
			this.startActivity(addIntent);
			break;
		case R.id.ll_consume_sort:// 筛选
			// Toggles the filter popup and flips the arrow icon to match its new state.
			if (sortPopup != null) {
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
					sortIcon.setBackgroundResource(R.drawable.arrows_down);
				} else {
					sortPopup.showAsDropDown(sortAnchor,0,0);
					sortIcon.setBackgroundResource(R.drawable.arrows_up);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consumelist);
		sortItems = new ArrayList<CustomerSort>();
		customerId = getIntent().getStringExtra("customerid");
		consumes = new ArrayList<Consume>();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		moneyText = (TextView) findViewById(R.id.tv_consume_money);
		addButton = (Button) findViewById(R.id.customerAdd);
		backButton = (Button) findViewById(R.id.customerBack);
		countText=(TextView)findViewById(R.id.tv_customer_counts);
		sortAnchor = (LinearLayout) findViewById(R.id.ll_consume_sort);
		addButton.setText("添加");
		backButton.setText("返回");
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sortAnchor.setOnClickListener(this);
		emptyView = (LinearLayout) findViewById(R.id.ll_consume_list_empty);
		sortIcon = (ImageView) findViewById(R.id.img_consume_sort_icon);
		consumeListView = (NoScrollListView) findViewById(R.id.nl_consume_list);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.sv_consume_list);
		// onResume sets the mode to DISABLED right afterwards, and only a successful response sets
		// a usable mode again.
		refreshView.setMode(Mode.BOTH);
		refreshView
				.setOnRefreshListener(new ConsumeListRefreshListener(this));
		consumeAdapter = new ConsumeListAdapter(this, consumes, screenWidth,handler);
		consumeListView.setAdapter(consumeAdapter);
		initSortPopup();
	}

	@Override
	protected void onResume() {
		pageIndex = 1;
		consumes.clear();
		consumeAdapter.notifyDataSetChanged();
		refreshView.setMode(Mode.DISABLED);
		loadConsumeList();
		super.onResume();
	}

}
