/*
 * Receives the async HTTP reply to the add-customer request and passes it to CustomerAddActivity.
 * Success and failure both first send message 0 to the activity's handler. Success then hands the
 * raw body to handleAddResponse, while failure only shows a toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

// 新建客户功能的请求响应监听
final class AddCustomerResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	//添加客户界面
	private CustomerAddActivity activity;

	// 新建客户功能的请求响应监听 - 初始化添加客户界面
	AddCustomerResponseHandler(CustomerAddActivity activity) {
		this.activity = activity;
	}

	/**
	 * The status code is not checked, so any reply the library reports as a success goes straight
	 * to handleAddResponse.
	 */
	@Override
	public final void onSuccess(int statusCode, String content) {
		Log.i("login", "onSuccess############" + content);
		this.activity.handler.sendEmptyMessage(0); //关闭等待提示
		this.activity.handleAddResponse(content);
	}

	// 请求失败
	@Override
	public final void onFailure(
			int statusCode, Header[] headers, String content, Throwable tx) {
		Log.i("login", "failure############" + content);
		this.activity.handler.sendEmptyMessage(0); //关闭等待提示
		Tool.showToast(this.activity, "添加失败");
	}

}
