/*
 * Receives the reply to the customer info request. On both success and failure it first sends
 * empty message 0 to the detail activity's handler, then either passes the body to
 * showCustomerInfo or shows a failure toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class CustomerInfoCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
	
	private CustomerDetailActivity activity;
	
	CustomerInfoCallback(CustomerDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int errorNo, String v) {
		Log.i("login", "onSuccess############" + v);

		activity.handler.sendEmptyMessage(0);

		activity.showCustomerInfo(v);
	};

	@Override
	public final void onFailure(int error, Header[] headers, String msg, Throwable ex) {
		Log.i("login", "failure############" + msg);

		activity.handler.sendEmptyMessage(0);

		Tool.showToast(activity, "获取失败");

	};

}
