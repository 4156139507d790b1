// Stands in for the old-style JsonHttpResponseHandler of android-async-http: a JSON handler with
// onSuccess/onFailure/onStart/onFinish callbacks.
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class JsonHttpResponseHandler extends h {

	public abstract void onSuccess(int statusCode, Header[] headers, JSONObject response);

	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

	public void onStart() {
	}

	public void onFinish() {
	}

	@Override
	public final void a(int statusCode, Header[] headers, JSONObject response) {
		onSuccess(statusCode, headers, response);
	}

	@Override
	public final void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public final void b() {
		onStart();
	}

	@Override
	public final void c() {
		onFinish();
	}
}
