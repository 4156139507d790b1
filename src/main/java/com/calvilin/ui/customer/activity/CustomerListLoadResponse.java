/*
 * Passes a successful category response to handleCategoryResult and asks the user to retry on
 * failure.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * Same body as CategoryAddResponse and CategoryEditResponse: the response string goes
 * to handleCategoryResult.
 */
final class CustomerListLoadResponse extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CustomerListLoadResponse(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("CustomerListActivity", "onSuccess############" + response);
		// The status code is ignored; any reply routed to onSuccess is handled the same way.
		activity.handleCategoryResult(response);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Log.i("CustomerListActivity", "failure############" + response);
		// Unlike CustomerCountResponse, failure here shows a retry toast, and the activity's state
		// is left unchanged.
		Tool.showToast(activity, "请求失败，请重试");
	}
}
