package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * Receives the HTTP reply to the activity's submit request. Both outcomes hide the wait dialog
 * first. A failure then shows a retry toast, and a success hands the raw body text to
 * onSubmitResult.
 */
final class ConsumeAddResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {

	private ConsumeAddActivity activity;

	ConsumeAddResponseHandler2(ConsumeAddActivity topicActivity) {
		this.activity = topicActivity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Log.i("CustomerListActivity", "failure############" + responseString);
		this.activity.dismissDialog();
		Tool.showToast(this.activity, "请求失败，请重试");
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		Log.i("CustomerListActivity", "onSuccess############" + content);
		this.activity.dismissDialog();
		this.activity.onSubmitResult(content);
	}
}
