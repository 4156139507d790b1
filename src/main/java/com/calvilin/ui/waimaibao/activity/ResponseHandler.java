/*
 * Receives replies to CustomerGoodsListActivity's list requests. Both success and failure first
 * end the list's refreshing state, so the pull indicator never stays stuck. Success then hands the
 * body to handleGoodsResponse, and failure shows a network error toast.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class ResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	private CustomerGoodsListActivity activity;

	ResponseHandler(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		activity.listView.onRefreshComplete();
		activity.handleGoodsResponse(content);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		activity.listView.onRefreshComplete();
		Tool.showToast(activity.context, "网络连接失败");
	}
}
