/*
 * Shows a customer picker: a paged, searchable list of customers plus a popup of customer
 * categories. On a resume with no customers loaded, it shows the progress dialog and posts a
 * category request. On a resume with customers already loaded, it clears them and reloads the
 * customer list from page 1. Each customer request sends the current cateId, keyword, pageIndex
 * and pageSize. handleCustomerList appends the returned page and advances pageIndex.
 * handleSortList builds the category popup, which the sort anchor then toggles. The static helpers
 * take the activity as a parameter, so other classes can reach its package-visible fields.
 */
package com.calvilin.ui.yuyuek.activity;

import com.calvilin.R;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.BaseActivity;
import com.calvilin.lib.BaseFramework.EventCallback;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerListInfo;
import com.calvilin.ui.customer.unit.CustomerSort;
import com.calvilin.ui.customer.unit.CustomerSortInfo;
import com.calvilin.ui.yuyuek.adapter.CustomerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerActivity extends BaseActivity implements
		View.OnClickListener {

	private Button leftButton;
	private Button cancelButton;
	TextView titleText;
	private EditText searchEdit;
	private ImageButton searchButton;
	private LinearLayout sortAnchor;
	ImageView arrowImage;

	/**
	 * The page number is 1-based. handleCustomerList advances it after each successful page, and
	 * search, onResume and resetPageIndex put it back to 1.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	private String keyword = "";
	/**
	 * The default "0" is the same id that handleSortList gives its synthetic "全部" entry.
	 */
	String cateId = "0";

	PullToRefreshListView listView;
	CustomerAdapter customerAdapter;
	List<CustomerSort> sortList;
	List<Customer> customers;

	private LinearLayout emptyLayout;
	SortAdapter sortAdapter;

	View sortPopupView;
	NoScrollView sortGridView;
	PopupWindow sortPopup;
	private int screenWidth;

	private int selectedSortIndex = 0;

	ProgressDialog progressDialog;

	/**
	 * Created during field initialisation, before onCreate, and handed to CustomerAdapter there.
	 */
	private EventCallback adapterCallback = new SelectCustomerCallback(this);

	// 页码重置为第一页，传入的值不使用
	static void resetPageIndex(SelectCustomerActivity activity, int page) {
		activity.pageIndex = 1;
	}

	// 解析顾客分类并创建分类弹窗
	static void handleSortList(SelectCustomerActivity activity, String response) {
		CustomerSortInfo sortInfo = JSON.parseObject(response,
				CustomerSortInfo.class);
		// On a non-zero status nothing is built, so sortPopup stays null and clicks on the sort
		// anchor do nothing.
		if (sortInfo.getStatus() == 0) {
			// The list is cleared first so a repeated category reply does not duplicate entries. A
			// checked "全部" entry with id "0" is then put at the front, ahead of the server's
			// categories.
			activity.sortList.clear();
			CustomerSort allSort = new CustomerSort();
			allSort.setId("0");
			allSort.setSort("全部");
			allSort.setCheck(true);
			activity.sortList.add(allSort);
			activity.sortList.addAll(sortInfo.getData());
			activity.sortPopupView = activity.getLayoutInflater().inflate(
					R.layout.yuyuek_all_sel_pup, null);
			activity.sortGridView = (NoScrollView) activity.sortPopupView
					.findViewById(R.id.sort_gv);
			activity.sortAdapter = new SortAdapter(activity, activity.sortList);
			activity.sortGridView.setAdapter(activity.sortAdapter);
			activity.sortAdapter.setEditMode(false);
			// -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the popup is full
			// width and as tall as its content. The last argument makes it focusable.
			activity.sortPopup = new PopupWindow(activity.sortPopupView, -1,
					-2, true);
			activity.sortPopup.setTouchable(true);
			activity.sortPopup.setOutsideTouchable(true);
			// A non-null background drawable is set so that, together with setOutsideTouchable, a
			// touch outside the popup dismisses it.
			activity.sortPopup.setBackgroundDrawable(new BitmapDrawable(
					activity.getResources(), (Bitmap) null));
			activity.sortPopup.getContentView().setFocusableInTouchMode(true);
			activity.sortPopup.getContentView().setFocusable(true);
			activity.sortPopup.setAnimationStyle(R.style.sort_popup_anim);
			activity.sortPopup.setOnDismissListener(
					new SortPopupDismissListener(activity));
			activity.sortGridView.setOnItemClickListener(
					new SortItemClickListener(activity));
		}
	}

	/**
	 * Sends only the current state and does not clear customers. Callers that start over reset
	 * pageIndex and clear the list first. CustomerListResponseHandler receives the reply.
	 */
	protected final void loadCustomers() {
		RequestParams params = new RequestParams();
		params.put("order", String.valueOf(0));
		params.put("cateid", String.valueOf(cateId));
		params.put("keywords", this.keyword);
		params.put("curpage",
				String.valueOf(pageIndex));
		params.put("pagesize",
				String.valueOf(pageSize));
		Log.i("CustomerListActivity", "params############" + params);
		a_2.post("/customer/customer/getlist", params,
				new CustomerListResponseHandler(this));
	}

	/**
	 * Adds the new page to customers and compares the total with the server's count to choose the
	 * pull modes. Example with pageSize 10 and count 23: after pages 1 and 2 the size is 20, which
	 * is below 23, so the mode is BOTH and pull-up loads more. After page 3 the size is 23, so the
	 * list allows pull-down only and pageIndex becomes 4. A count of 0 shows the empty layout
	 * instead of the list.
	 */
	protected final void handleCustomerList(String response) {
		CustomerListInfo customerListInfo = (CustomerListInfo) JSON
				.parseObject(response, CustomerListInfo.class);
		if (customerListInfo.getStatus() == 0) {
			this.customers.addAll(customerListInfo.getData());
			if (customerListInfo.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				if (customers.size() >= customerListInfo.getCount()) {
					listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					listView.setMode(Mode.BOTH);
				}
			}
			// Advances even when count is 0; only a non-zero status leaves pageIndex unchanged.
			pageIndex++;
			customerAdapter.notifyDataSetChanged();

		} else {
			// On error the list and pageIndex stay as they were, so the next load asks for the
			// same page again.
			Tool.showToast(this, customerListInfo.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.customer_list_cancel:
			finish();
			break;
		// A new search replaces the results. It resets the page, clears the old rows and restores
		// pull-up before loading page 1 with the new keyword.
		case R.id.customer_list_search_btn:
			keyword = searchEdit.getText().toString();
			pageIndex = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			listView.setMode(Mode.BOTH);
			loadCustomers();
			break;
		case R.id.customer_list_app_sort_container:
			// The arrow image tracks the popup's state: up while it is showing, down once it is
			// dismissed from here.
			if (sortPopup != null) {
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
					arrowImage.setBackgroundResource(R.drawable.arrow_down);
				} else {
					sortPopup.showAsDropDown(sortAnchor, 0, 0);
					arrowImage.setBackgroundResource(R.drawable.arrow_up);
				}
			}
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_list);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");

		// sortList must exist before any category reply, because handleSortList clears it and adds
		// to it.
		sortList = new ArrayList<CustomerSort>();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		leftButton = (Button) findViewById(R.id.customer_list_left_btn);
		cancelButton = (Button) findViewById(R.id.customer_list_cancel);
		cancelButton.setText("取消");
		leftButton.setText("");
		titleText = (TextView) findViewById(R.id.customer_list_title);
		titleText.setText("顾客分类");

		searchEdit = (EditText) findViewById(R.id.customer_list_search_edit);
		emptyLayout = (LinearLayout) findViewById(R.id.customer_list_empty_container);
		searchButton = (ImageButton) findViewById(R.id.customer_list_search_btn);
		sortAnchor = (LinearLayout) findViewById(R.id.customer_list_app_sort_container);
		arrowImage = (ImageView) findViewById(R.id.customer_list_app_sort_arrow);

		listView = (PullToRefreshListView) findViewById(R.id.customer_list);
		// customers must be created in onCreate, because onResume reads its size before any
		// request has been made.
		customers = new ArrayList<Customer>();
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new CustomerRefreshListener(this));
		customerAdapter = new CustomerAdapter(this, customers, screenWidth,
				adapterCallback);
		listView.setAdapter(customerAdapter);
		cancelButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		sortAnchor.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// Every resume starts from page 1.
		pageIndex = 1;
		// An empty list means no customers are loaded yet. In that case only the categories are
		// requested here, with empty parameters, and the progress dialog is shown.
		if (customers.size() == 0) {
			progressDialog.show();
			RequestParams params = new RequestParams();
			Log.i("login", "params############" + params);
			a_2.post("/customer/cate/getlist", params,
					new CustomerSelectResponseHandler(this));
		} else {
			// Otherwise the screen is rebuilt from page 1 so the rows reflect current server data.
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			listView.setMode(Mode.BOTH);
			loadCustomers();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

}
