/*
 * Handles the reply to the customerProductUseDestroy post. Any success sends message 0 to the
 * adapter's handler without reading the body; failures are ignored.
 */
package com.calvilin.ui.waimaibao.adapter;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class DestroyResponseHandler extends AsyncHttpResponseHandler {

	private GoodsAdapter adapter;

	DestroyResponseHandler(GoodsAdapter goodsAdapterActivity) {
		this.adapter = goodsAdapterActivity;
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		adapter.handler.sendEmptyMessage(0);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		
	}
}
