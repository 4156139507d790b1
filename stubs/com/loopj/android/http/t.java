// Stands in for "t" of the obfuscated android-async-http build: the base response handler that a_2
// hands to AsyncHttpRequest. Every callback is posted to the main looper.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.Charset;

import org.apache.http.Header;

/**
 * Posts every callback to the main looper, whereas the library's handlers post to the looper of
 * the thread that made them.
 */
public abstract class t {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** 请求开始（主线程） */
	abstract void start();

	/** 2xx 响应（主线程） */
	abstract void success(int statusCode, Header[] headers, byte[] body);

	/** 非 2xx 响应或异常（主线程） */
	abstract void failure(int statusCode, Header[] headers, byte[] body, Throwable error);

	/** 请求结束（主线程） */
	void finish() {
	}

	final void sendStart() {
		handler.post(() -> start());
	}

	final void sendSuccess(final int statusCode, final Header[] headers, final byte[] body) {
		handler.post(() -> success(statusCode, headers, body));
	}

	final void sendFinish() {
		handler.post(() -> finish());
	}

	/** 发送失败消息 */
	public final void sendFailureMessage(final int statusCode, final Header[] headers, final byte[] body, final Throwable error) {
		handler.post(() -> failure(statusCode, headers, body, error));
	}

	/** 重试通知 */
	public void onRetry(int retryNo) {
		Log.d("AsyncHttp", "request retry no. " + retryNo);
	}

	static String text(byte[] body) {
		return body == null ? null : new String(body, Charset.forName("UTF-8"));
	}
}
