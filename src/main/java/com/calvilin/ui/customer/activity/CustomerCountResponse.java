/*
 * Handles the HTTP reply that feeds the list activity's sort data; a successful body goes straight
 * to handleSortList.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CustomerCountResponse extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CustomerCountResponse(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The response string is handed to handleSortList.
	 */
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("login", "onSuccess############" + response);
		activity.handleSortList(response);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		// Failure is only logged: no toast is shown and handleSortList is not called, so the sort
		// data stays as it was.
		Log.i("login", "failure############" + response);
	}
}
