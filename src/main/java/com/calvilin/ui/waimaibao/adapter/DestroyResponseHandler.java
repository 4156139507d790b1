package com.calvilin.ui.waimaibao.adapter;

import com.loopj.android.http.x;

import org.apache.http.Header;

/**
 * Sends message 0 to the adapter's handler for any reply to the two-argument callback, whatever
 * its content; the failure callback does nothing.
 */
final class DestroyResponseHandler extends x {

	private GoodsAdapter adapter;

	DestroyResponseHandler(GoodsAdapter goodsAdapterActivity) {
		this.adapter = goodsAdapterActivity;
	}
	
	@Override
	public void a(int statusCode, String content) {
		adapter.handler.sendEmptyMessage(0);
	}
	@Override
	public void a(int statusCode, Header[] headers, String content, Throwable error) {
		
	}
}
