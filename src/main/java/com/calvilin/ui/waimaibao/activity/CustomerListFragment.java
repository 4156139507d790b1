/*
 * Shows a paged, searchable customer list in a pull-to-refresh list, with a drop-down of three
 * fixed categories to narrow it. onCreateView wires the views, builds the popup and fires the
 * first requestCustomers. The response handler then passes the reply to handleCustomers, which
 * appends the page, toggles the empty view and advances page. The fields page, cateId, customers
 * and the search text are shared state that every request reads. A search, a category pick or a
 * pull-down reload resets page to 1 before requesting again.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.adapter.SortAdapter;
import com.calvilin.ui.customer.statistics.wight.NoScrollView;
import com.calvilin.ui.customer.unit.Customer;
import com.calvilin.ui.customer.unit.CustomerListInfo;
import com.calvilin.ui.customer.unit.CustomerSort;

import java.util.ArrayList;
import java.util.List;

public final class CustomerListFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Pull-to-refresh host for the customers; its mode decides whether pulling up can still load
	 * another page.
	 */
	PullToRefreshListView listView;
	 List<Customer> customers;
	 CustomerListAdapter customerAdapter;
	/**
	 * One-based number of the next page to fetch, sent as curpage and bumped after each successful
	 * response.
	 */
	int page = 1;
	private int pageSize = 10;
	/**
	 * Category id sent as option; "0" matches the sort entry that starts checked.
	 */
	String cateId = "0";
	Long systemTime = 0l;
	private EditText searchEdit;
	private ImageButton searchButton;
	private LinearLayout emptyLayout;
	/**
	 * 客户筛选
	 */
	List<CustomerSort> sortList;
	PopupWindow sortPopup;
	private View popupView;
	private NoScrollView sortListView;
	private SortAdapter sortAdapter;
	Context context;
	TextView titleText;
	ImageView arrowView;
	private LinearLayout filterLayout;
	private View rootView;
	ProgressDialog progressDialog;

	// Resets paging to the first page; the second argument is ignored
	static void resetPage(CustomerListFragment fragment, int i) {
		fragment.page = 1;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Builds the query from current state at call time, so a load-more after a search keeps the
	 * same keywords and category. Example: page 3, pageSize 10 and cateId "1" send curpage=3,
	 * pagesize=10 and option=1.
	 */
	protected final void requestCustomers() {
		RequestParams params = new RequestParams();
		params.put("option", cateId + "");
		params.put("keywords", searchEdit.getText().toString().trim() + "");
		params.put("curpage", page + "");
		params.put("pagesize", pageSize + "");
		Log.i("CustomerListActivity", "params############" + params);
		com.loopj.android.http.a_2.post("/waimaibao/customer/getCustomerList", params,
				new CustomerListResponseHandler(this));
	}

	protected final void handleCustomers(String response) {
		CustomerListInfo info = JSON.parseObject(response,
				CustomerListInfo.class);
		// Status 0 counts as success; any other status leaves the list and page untouched and
		// shows the server's message.
		if (info.getStatus() == 0) {
			systemTime = info.getSystime();
			customers.addAll(info.getData());
			// count is the total number of matching customers, not the size of this page, so zero
			// means nothing matched at all.
			if (info.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Once everything is loaded, pull-up is switched off. Example: with count 25 and
				// pagesize 10 the list holds 10, 20, then 25 customers, and only after the third
				// page does 25 >= 25 leave pull-down alone.
				if (customers.size() >= info.getCount()) {
					listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
				} else {
					listView.setMode(Mode.BOTH);
				}
			}
			// Advanced only on success, so a failed or rejected page is requested again on the
			// next pull-up.
			page++;
			customerAdapter.notifyDataSetChanged();
		} else {
			Tool.showToast(context, info.getMsg());
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// A new search starts over: paging is reset, old rows are cleared and pull-up is
		// re-enabled before the first page is fetched.
		case R.id.fragment_waimaibao_filter_search_button:
			String keywords = searchEdit.getText().toString();
			page = 1;
			customers.clear();
			customerAdapter.notifyDataSetChanged();
			listView.setMode(Mode.BOTH);
			if (progressDialog != null) {
				progressDialog.show();
			}
			requestCustomers();
			break;
		case R.id.activity_waimaibao_common_filter:
			// The arrow icon mirrors whether the popup is open: up while shown, down after
			// dismissal.
			if (sortPopup != null) {
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
					arrowView.setBackgroundResource(R.drawable.icon_down);
				} else {
					sortPopup.showAsDropDown(filterLayout, 0, 0);
					arrowView.setBackgroundResource(R.drawable.icon_up);
				}
			}
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_waimaibao, null);
		context = this.getActivity();
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		// These views come from the hosting activity's layout, not rootView, so the activity must
		// already have set content containing them when this view is created.
		titleText = (TextView) getActivity()
				.findViewById(R.id.layout_topbar_tv);
		arrowView = (ImageView) getActivity()
				.findViewById(R.id.activity_waimaibao_common_filter_arrow);
		filterLayout = (LinearLayout) getActivity().findViewById(
				R.id.activity_waimaibao_common_filter);

		sortList = new ArrayList<CustomerSort>();
		searchEdit = (EditText) rootView
				.findViewById(R.id.fragment_waimaibao_filter_search_edit);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_empty);
		searchButton = (ImageButton) rootView
				.findViewById(R.id.fragment_waimaibao_filter_search_button);
		searchEdit.clearFocus();
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.history_list_list);
		// The adapter is given this same list object, so handleCustomers only appends to it and
		// notifies the adapter.
		customers = new ArrayList<Customer>();
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new CustomerListPullRefreshListener(
				CustomerListFragment.this));
		customerAdapter = new CustomerListAdapter(
				CustomerListFragment.this, customers);
		listView.setAdapter(customerAdapter);
		// Three fixed filter entries with ids "0" to "2"; only the first starts checked, matching
		// the default cateId.
		CustomerSort sort0 = new CustomerSort();
		sort0.setId("0");
		sort0.setSort("全部");
		sort0.setCheck(true);
		sortList.add(sort0);
		CustomerSort sort1 = new CustomerSort();
		sort1.setId("1");
		sort1.setSort("已购买");
		sort1.setCheck(false);
		sortList.add(sort1);
		CustomerSort sort2 = new CustomerSort();
		sort2.setId("2");
		sort2.setSort("待消耗");
		sort2.setCheck(false);
		sortList.add(sort2);
		popupView = getActivity().getLayoutInflater().inflate(R.layout.activity_customer_sort,
				null);
		popupView.findViewById(R.id.activity_customer_sort_head).setVisibility(View.GONE);
		sortListView = (NoScrollView) popupView
				.findViewById(R.id.goods_list_sort_list);
		sortAdapter = new SortAdapter(context, sortList);
		sortListView.setAdapter(sortAdapter);
		sortAdapter.setEditMode(false);

		// A focusable popup with an empty background drawable, so a touch outside it dismisses it
		// and fires the dismiss listener.
		sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup
				.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		sortPopup.getContentView().setFocusableInTouchMode(true);
		sortPopup.getContentView().setFocusable(true);
		sortPopup.setAnimationStyle(R.style.popwin_anim_style);
		sortPopup
				.setOnDismissListener(new CustomerListPopupDismissListener(
						CustomerListFragment.this));
		sortListView
				.setOnItemClickListener(new CustomerSortItemClickListener(
						CustomerListFragment.this));
		// Initial load, sent with page 1 and the current search text while the progress dialog is
		// showing.
		requestCustomers();
		searchButton.setOnClickListener(CustomerListFragment.this);
		filterLayout.setOnClickListener(CustomerListFragment.this);
		return rootView;
	}

}
