/*
 * Reloads the customer list from page one when message 1 arrives, showing the loading dialog that
 * CustomerListRefreshResponse later dismisses.
 */
package com.calvilin.ui.customer.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

final class CustomerListHandler extends Handler {
	private CustomerListActivity activity;
	
	CustomerListHandler(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.show();
			}
		
			CustomerListActivity.resetPageIndex(activity, 1);
			// Rows are cleared and the adapter notified before the request, so stale customers
			// vanish instead of mixing with page one's results.
			activity.customers.clear();
			activity.customerAdapter.notifyDataSetChanged();
			activity.customerListView.setMode(Mode.BOTH);
			activity.requestCustomerList();
			break;
		}
		super.handleMessage(msg);
	}
}
