/*
 * Callback for the add-consumption request posted from ConsumeManageActivity's price dialog. A
 * successful HTTP reply body goes to handleAddResult, which checks the status. A transport failure
 * is logged and a retry toast shown, with the dialog left open.
 */
package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class ConsumeAddResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	private ConsumeManageActivity activity;
	ConsumeAddResponseHandler(ConsumeManageActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onSuccess(int i, String s) {
		Log.i("CustomerListActivity", "onSuccess############" + s);
		this.activity.handleAddResult(s);
	}

	@Override
	public final void onFailure(int httpCode, Header[] headers, String content, Throwable error) {
		Log.i("CustomerListActivity", "failure############" + content);
		Tool.showToast(activity, "请求失败，请重试");
	}
	
}
