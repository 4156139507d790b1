/*
 * Handles the reply to saveTemplate for one row. On status 0 the server's MyMessage replaces the
 * row's tag, so the row's listeners, which read the tag on each event, use the saved id from then
 * on. Other statuses except 99 toast msg. A network failure toasts a fixed text and leaves the tag
 * unchanged, so the next focus loss sends the same id again.
 */
package com.calvilin.ui.msg;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class SaveTemplateHandler extends AsyncHttpResponseHandler {
	private MessageActivity activity;

	SaveTemplateHandler(MessageActivity activity, View itemView) {
		super();
		this.activity = activity;
		this.itemView = itemView;
	}

	private final View itemView;

	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.i("login", "onSuccess############" + response);
		MessageInfo datas = JSON.parseObject(response, MessageInfo.class);
		if (datas.getStatus() == 0) {
			// 更新itemView的tag值(模板id/模板内容！！！！)
			itemView.setTag(datas.getData());
		} else if (datas.getStatus() != 99) {
			Tool.showToast(activity.context, datas.getMsg());
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable error) {
		Log.i("login", "failure############" + response);
		Tool.showToast(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
	}

}
