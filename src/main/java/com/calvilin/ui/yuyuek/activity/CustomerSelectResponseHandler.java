/*
 * Handles a request made from SelectCustomerActivity. Whatever the outcome it starts
 * loadCustomers, so the list still loads when this request fails. Only a success also passes the
 * body to handleSortList.
 */
package com.calvilin.ui.yuyuek.activity;

import android.util.Log;

import org.apache.http.Header;

final class CustomerSelectResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	
	private SelectCustomerActivity activity;
	
	CustomerSelectResponseHandler(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String responseString)
	{
		// 请求成功
		Log.i("login", "onSuccess############" + responseString);
		activity.loadCustomers();
		SelectCustomerActivity.handleSortList(activity, responseString);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		// 请求失败
		Log.i("login", "failure############" + responseString);
		activity.loadCustomers();
	}
}
