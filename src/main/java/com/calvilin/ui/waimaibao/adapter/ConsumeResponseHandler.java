/*
 * Handles the reply to the customerProductUseConsume post. The body is parsed as a Result; status
 * 0 shows a success toast and sends empty message 0 to the adapter's handler. Any other status
 * toasts the server's msg, and a transport failure toasts a fixed failure text.
 */
package com.calvilin.ui.waimaibao.adapter;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.unit.Result;

import org.apache.http.Header;

final class ConsumeResponseHandler extends AsyncHttpResponseHandler {

	private GoodsAdapter adapter;

	ConsumeResponseHandler(GoodsAdapter goodsAdapterActivity) {
		this.adapter = goodsAdapterActivity;
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		Result rs = JSON.parseObject(content, Result.class);
		if (rs.getStatus() == 0) {
			Tool.showToast(adapter.context, "消费成功");
			adapter.handler.sendEmptyMessage(0);
		} else 
			Tool.showToast(adapter.context, rs.getMsg());
		
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		Tool.showToast(adapter.context, "消费失败");
	}
}
