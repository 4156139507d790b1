/*
 * Completes a customer list request. On both success and failure it ends the pull-to-refresh
 * animation and dismisses the loading dialog if it is showing. Success also hands the body to
 * handleCustomerList, and failure shows a retry toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class CustomerListRefreshResponse extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CustomerListRefreshResponse(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("CustomerListActivity", "onSuccess############" + response);
		activity.customerListView.onRefreshComplete();
		activity.handleCustomerList(response);
		// The dialog may be null, or already hidden after a pull gesture that never showed it, so
		// both cases are checked.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Log.i("CustomerListActivity", "failure############" + response);
		Tool.showToast(activity, "请求失败，请重试");
		activity.customerListView.onRefreshComplete();
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
