// Stands in for HttpUtil of the android-async-http build the code uses: hands a request on to
// a_2.
package com.loopj.android.http;

public class HttpUtil {

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		a_2.post(url, params, handler);
	}
}
