/*
 * Fetches the sort data and then the customer list. Either outcome requests the list, and only a
 * successful reply also builds the sort popup.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CustomerListParseHandler extends AsyncHttpResponseHandler {
	private CustomerListActivity activity;
	
	CustomerListParseHandler(CustomerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("login", "onSuccess############" + response);
		// The list request goes out before the popup is built from the response.
		activity.requestCustomerList();
		CustomerListActivity.initSortPopup(activity, response);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Log.i("login", "failure############" + response);
		activity.requestCustomerList();
	}
}
