/*
 * Handles each customer-page reply for ConsumerListActivity. Both outcomes stop the pull spinner
 * with onRefreshComplete. Success hands the body to showList, which appends and advances curPage.
 * Failure logs and toasts but leaves curPage and the list untouched, so the next pull asks for the
 * same page.
 */
package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class CustomerListResponseHandler  extends com.loopj.android.http.AsyncHttpResponseHandler {
	private ConsumerListActivity activity;
	CustomerListResponseHandler(ConsumerListActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onSuccess(int httpCode, String content) {
		Log.i("CustomerListActivity", "onSuccess############" + content);
		this.activity.m_pullRefreshListView.onRefreshComplete();
		this.activity.showList(content);
	}

	@Override
	public final void onFailure(int httpCode, Header[] headers, String content, Throwable error) {
		Log.i("CustomerListActivity", "failure############" + content);
		Tool.showToast(activity, "请求失败，请重试");
		this.activity.m_pullRefreshListView.onRefreshComplete();
	}
}
