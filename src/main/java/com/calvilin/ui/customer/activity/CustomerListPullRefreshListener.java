/*
 * Drives paging for the pull-to-refresh list. Pull-down starts over at page one, and pull-up
 * requests again with the current page state while keeping the loaded rows.
 */
package com.calvilin.ui.customer.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CustomerListPullRefreshListener implements OnRefreshListener2 {
	private CustomerListActivity activity;
	
	CustomerListPullRefreshListener(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Same reset sequence as CustomerListHandler's message 1, but without the loading dialog,
		// since the pull gesture shows its own indicator.
		CustomerListActivity.resetPageIndex(activity, 1);
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		activity.customerListView.setMode(Mode.BOTH);
		activity.requestCustomerList();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.requestCustomerList();
	}
}
