/*
 * Receives the welcome endpoint's reply for Flash2Activity. A successful body is logged and handed
 * to handleWelcomeData. A failure is only logged, which leaves the cached or default splash image
 * in place.
 */
package com.calvilin.userCenter.flash;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;

import org.apache.http.Header;

final class Flash2ResponseHandler extends AsyncHttpResponseHandler {
	private Flash2Activity activity;
	
	Flash2ResponseHandler(Flash2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String responseString) {

		LogUtil.e("Flash2Activity",
				"statusCode=" + statusCode + "  onSuccess   getinfo"
						+ responseString);
		
		// The parsed object is discarded; a body that is not JSON makes fastjson throw here,
		// before handleWelcomeData runs.
		JSONObject.parseObject(responseString);

		// 处理 请求广告图url 返回数据
		this.activity.handleWelcomeData(responseString);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.e("Flash2Activity", "failure############"
				+ responseString + "===" + throwable.getMessage());
	}
}
