// Stands in for "x" of the obfuscated android-async-http build: the text response handler, which
// hands the body over decoded as UTF-8.
package com.loopj.android.http;

import org.apache.http.Header;

public abstract class x extends t {

	/** 成功 */
	public abstract void a(int statusCode, String responseString);

	/** 失败 */
	public abstract void a(int statusCode, Header[] headers, String responseString, Throwable throwable);

	/** 开始 */
	public void b() {
	}

	@Override
	final void start() {
		b();
	}

	@Override
	final void success(int statusCode, Header[] headers, byte[] body) {
		a(statusCode, text(body));
	}

	@Override
	final void failure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		a(statusCode, headers, text(body), error);
	}
}
