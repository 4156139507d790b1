/*
 * Handles the customer-list HTTP response for SelectCustomerActivity. On success it ends the
 * pull-to-refresh animation, passes the body to handleCustomerList and closes the progress dialog.
 * On failure it shows a retry toast, ends the refresh and closes the dialog.
 */
package com.calvilin.ui.yuyuek.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class CustomerListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	
	private SelectCustomerActivity activity;
	
	CustomerListResponseHandler(SelectCustomerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String responseString)
	{
		Log.i("CustomerListActivity", "onSuccess############" + responseString);
		// Ending the refresh before parsing means the list is released from its refreshing state
		// even if handleCustomerList throws.
		activity.listView.onRefreshComplete();
		activity.handleCustomerList(responseString);

		// The dialog may not exist or may already be closed, so both are checked before
		// dismissing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		Log.i("CustomerListActivity", "failure############" + responseString);
		Tool.showToast(activity, "请求失败，请重试");
		activity.listView.onRefreshComplete();

		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
	}
}
