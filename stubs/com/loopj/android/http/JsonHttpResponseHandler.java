// Stands in for JsonHttpResponseHandler of the obfuscated android-async-http build: the JSON
// response handler. A 2xx body that is not a JSON object is reported as a failure with the
// JSONException.
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An empty body or a JSON array ends in onFailure here, whereas the library passes null or calls
 * an onSuccess for arrays.
 */
public class JsonHttpResponseHandler extends t {

	/** 成功 */
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
	}

	/** 失败 */
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

	/** 开始 */
	public void onStart() {
	}

	/** 结束 */
	public void onFinish() {
	}

	@Override
	final void start() {
		onStart();
	}

	@Override
	final void success(int statusCode, Header[] headers, byte[] body) {
		String text = text(body);
		JSONObject json;
		try {
			json = new JSONObject(text == null ? "" : text);
		} catch (JSONException e) {
			onFailure(statusCode, headers, text, e);
			return;
		}
		onSuccess(statusCode, headers, json);
	}

	@Override
	final void failure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		onFailure(statusCode, headers, text(body), error);
	}

	@Override
	final void finish() {
		onFinish();
	}
}
