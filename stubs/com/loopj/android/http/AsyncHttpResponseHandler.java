// Stands in for AsyncHttpResponseHandler of the obfuscated android-async-http build: the text
// response handler, which hands the body over decoded as UTF-8.
package com.loopj.android.http;

import org.apache.http.Header;

/**
 * Offers no onFinish hook, unlike the library's AsyncHttpResponseHandler, so the finish callback
 * here falls to t's empty finish().
 */
public abstract class AsyncHttpResponseHandler extends t {

	/** 成功 */
	public abstract void onSuccess(int statusCode, String responseString);

	/** 失败 */
	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

	/** 开始 */
	public void onStart() {
	}

	@Override
	final void start() {
		onStart();
	}

	@Override
	final void success(int statusCode, Header[] headers, byte[] body) {
		onSuccess(statusCode, text(body));
	}

	@Override
	final void failure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		onFailure(statusCode, headers, text(body), error);
	}
}
