// Stands in for RequestHandle of the obfuscated android-async-http build: the handle a_2 keeps for
// a queued request.
package com.loopj.android.http;

/**
 * Has no cancel, unlike the library's RequestHandle.
 */
public class RequestHandle {

	private final AsyncHttpRequest request;

	public RequestHandle(AsyncHttpRequest request) {
		this.request = request;
	}

	/** 请求是否已结束 */
	public boolean isFinished() {
		return request.isDone();
	}
}
