/*
 * Handles the reply to a takeout request sent from GoodsAdapter. A success reply is parsed as
 * Result, and the user sees either a success toast or the server's message. It then sends empty
 * message 0 to the adapter's handler. A failed request only shows a failure toast, and no message
 * is sent.
 */
package com.calvilin.ui.waimaibao.adapter;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Result;

import org.apache.http.Header;

final class OutsourceHandler extends AsyncHttpResponseHandler {
	
	private GoodsAdapter adapter;
	
	OutsourceHandler(GoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {

		Result result = JSON.parseObject(response, Result.class);
		if (result.getStatus() == 0) {
			Tool.showToast(adapter.context, "外卖成功");
		} else {
			Tool.showToast(adapter.context, result.getMsg());
		}

		// Sent after both status outcomes of a successful request, but never from onFailure.
		adapter.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
		Tool.showToast(adapter.context, "外卖失败");
	}

}
