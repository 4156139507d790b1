// Stands in for AsyncHttpRequest of the obfuscated android-async-http build: runs one request on
// a_2's thread pool and reports start, success or failure, then finish to the handler.
package com.loopj.android.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Runs the request once and never checks for a cancel. The library's AsyncHttpRequest instead
 * loops through the client's retry handler and tells the response handler of each retry.
 */
public class AsyncHttpRequest implements Runnable {

	private final DefaultHttpClient client;
	private final HttpContext context;
	private final HttpUriRequest request;
	private final t handler;
	private volatile boolean done;

	public AsyncHttpRequest(DefaultHttpClient client, HttpContext context, HttpUriRequest request, t handler) {
		this.client = client;
		this.context = context;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendStart();
		try {
			HttpResponse response = client.execute(request, context);
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			byte[] body = entity == null ? null : EntityUtils.toByteArray(entity);
			if (status >= 200 && status < 300) {
				handler.sendSuccess(status, response.getAllHeaders(), body);
			} else {
				handler.sendFailureMessage(status, response.getAllHeaders(), body,
						new HttpResponseException(status, response.getStatusLine().getReasonPhrase()));
			}
		} catch (Exception e) {
			// IO errors, and also a malformed URL
			handler.sendFailureMessage(0, null, null, e);
		} finally {
			handler.sendFinish();
			done = true;
		}
	}

	boolean isDone() {
		return done;
	}
}
