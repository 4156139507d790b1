/*
 * HTTP callback for CustomerListActivity's edit-category request. Any reply body is logged and
 * passed to handleCategoryResult to interpret. A transport failure only logs and shows a retry
 * toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * Same body as CustomerListLoadResponse: the response string goes to handleCategoryResult
 * unchanged.
 */
final class CategoryEditResponse extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CategoryEditResponse(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("CustomerListActivity", "onSuccess############" + response);
		// The body is not parsed here, so handleCategoryResult alone decides between success and
		// an error reply.
		activity.handleCategoryResult(response);
	}
	
	/**
	 * Only a retry toast is shown. Page and list are left as they are.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Log.i("CustomerListActivity", "failure############" + response);
		Tool.showToast(activity, "请求失败，请重试");
	}
}
