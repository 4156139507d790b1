/*
 * Receives the reply to the editor's save-customer request. In both outcomes it first posts
 * message 0 to the editor's handler. Success then passes the response body to handleSaveResult,
 * and failure shows an "添加失败" toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * 保存顾客请求回调
 */
final class EditorHttpResponseHandler extends AsyncHttpResponseHandler {
	private CustomerEditorActivity act;

	EditorHttpResponseHandler(CustomerEditorActivity activity) {
		this.act = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		Log.i("login", "onSuccess############" + content);
		
		act.handler.sendEmptyMessage(0);
		act.handleSaveResult(content);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String content, Throwable error) {
		Log.i("login", "failure############" + content);

		act.handler.sendEmptyMessage(0);
		Tool.showToast(act, "添加失败");
	}

}
