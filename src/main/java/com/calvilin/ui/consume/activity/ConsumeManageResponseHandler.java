/*
 * Receives the reply to a ConsumeManageActivity request. A successful body goes to showManageData,
 * and a failure is logged and shown as a retry toast. Unlike the list handler, there is no refresh
 * view to complete.
 */
package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class ConsumeManageResponseHandler extends AsyncHttpResponseHandler {
	private ConsumeManageActivity activity;

	ConsumeManageResponseHandler(ConsumeManageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		Log.i("CustomerListActivity", "onSuccess############"
				+ content);
		activity.showManageData(content);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String content, Throwable error) {
		Log.i("CustomerListActivity", "failure############"
				+ content);
		Tool.showToast(activity, "请求失败，请重试");
	}

}
