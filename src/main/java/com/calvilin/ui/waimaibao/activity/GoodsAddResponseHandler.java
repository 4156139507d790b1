/*
 * Handles the reply to a goods add request from GoodsListActivity. On status 0 it closes the
 * screen; on other statuses and on network failure it only shows a toast.
 */
package com.calvilin.ui.waimaibao.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Result;

import org.apache.http.Header;

final class GoodsAddResponseHandler extends AsyncHttpResponseHandler {

	private GoodsListActivity activity;

	GoodsAddResponseHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {

		// The reply is bound to Result; a malformed body makes parseObject throw here.
		Result result = JSON.parseObject(response, Result.class);

		// Status 0 closes the screen and then toasts through the stored context. Other statuses
		// show the server message and keep the screen open.
		if (result.getStatus() == 0) {
			activity.finish();
			Tool.showToast(activity.context, "添加成功");
		} else {
			Tool.showToast(activity.context, result.getMsg());
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
		// The failure toast is fixed text, and the screen stays open.
		Tool.showToast(activity.context, "添加失败");
	}

}
