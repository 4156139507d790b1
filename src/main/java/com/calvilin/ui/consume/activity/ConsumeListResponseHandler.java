/*
 * Receives the reply to ConsumeListActivity's list request. On success it ends the refresh
 * animation and hands the body to showConsumeInfo. On failure it logs the body, shows a retry
 * toast and ends the refresh.
 */
package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class ConsumeListResponseHandler extends AsyncHttpResponseHandler {
	private ConsumeListActivity activity;

	ConsumeListResponseHandler(ConsumeListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		Log.i("CustomerListActivity", "onSuccess############"
				+ content);
		// Refresh is completed before parsing, so the spinner stops even if showConsumeInfo throws
		// while parsing.
		activity.refreshView.onRefreshComplete();
		activity.showConsumeInfo(content);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String content, Throwable error) {
		Log.i("CustomerListActivity", "failure############"
				+ content);
		Tool.showToast(activity, "请求失败，请重试");
		activity.refreshView.onRefreshComplete();
	}

}
