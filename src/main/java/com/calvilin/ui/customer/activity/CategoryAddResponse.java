/*
 * HTTP callback for CustomerListActivity's add-category request. Any reply body is logged and
 * passed to handleCategoryResult, which decides what it means. A transport failure only logs and
 * asks the user to retry.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * Same body as CustomerListLoadResponse: the response string is passed to handleCategoryResult.
 */
final class CategoryAddResponse extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CategoryAddResponse(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("CustomerListActivity", "onSuccess############" + response);
		// The body is handed over unparsed; any status check happens inside handleCategoryResult.
		activity.handleCategoryResult(response);
	}
	
	/**
	 * Only shows a retry toast and logs the response. Nothing else changes.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Log.i("CustomerListActivity", "failure############" + response);
		Tool.showToast(activity, "请求失败，请重试");
	}
}
