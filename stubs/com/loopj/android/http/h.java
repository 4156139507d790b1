// Stands in for "h" of the obfuscated android-async-http build: the JSON response handler. A 2xx
// body that is not a JSON object is reported as a failure with the JSONException.
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class h extends t {

	/** 成功 */
	public void a(int statusCode, Header[] headers, JSONObject response) {
	}

	/** 失败 */
	public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

	/** 开始 */
	public void b() {
	}

	/** 结束 */
	public void c() {
	}

	@Override
	final void start() {
		b();
	}

	@Override
	final void success(int statusCode, Header[] headers, byte[] body) {
		String text = text(body);
		JSONObject json;
		try {
			json = new JSONObject(text == null ? "" : text);
		} catch (JSONException e) {
			a(statusCode, headers, text, e);
			return;
		}
		a(statusCode, headers, json);
	}

	@Override
	final void failure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		a(statusCode, headers, text(body), error);
	}

	@Override
	final void finish() {
		c();
	}
}
