// Stands in for the old-style AsyncHttpResponseHandler of android-async-http: a text handler with
// onSuccess/onFailure callbacks.
package com.loopj.android.http;

import org.apache.http.Header;

public abstract class AsyncHttpResponseHandler extends x {

	public abstract void onSuccess(int statusCode, String content);

	public abstract void onFailure(int statusCode, Header[] headers, String content, Throwable error);

	@Override
	public final void a(int statusCode, String responseString) {
		onSuccess(statusCode, responseString);
	}

	@Override
	public final void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		onFailure(statusCode, headers, responseString, throwable);
	}
}
