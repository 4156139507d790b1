// Stands in for RetryHandler of the obfuscated android-async-http build: retries a request up to a
// number of times, waiting between tries.
package com.loopj.android.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Returns false for an unknown host or a refused connection, whereas the library's RetryHandler
 * retries these as socket errors while under maxRetries.
 */
public class RetryHandler implements HttpRequestRetryHandler {

	private final int maxRetries;
	private final int retrySleepTimeMS;

	public RetryHandler(int maxRetries, int retrySleepTimeMS) {
		this.maxRetries = maxRetries;
		this.retrySleepTimeMS = retrySleepTimeMS;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		// No retry for an unknown or refusing host, a timeout or an SSL error; a request already
		// sent is retried only when the server closed without answering.
		if (executionCount > maxRetries || exception instanceof UnknownHostException
				|| exception instanceof ConnectException || exception instanceof InterruptedIOException
				|| exception instanceof SSLException) {
			return false;
		}
		Object sent = context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
		if (Boolean.TRUE.equals(sent) && !(exception instanceof NoHttpResponseException)) {
			return false;
		}
		try {
			Thread.sleep(retrySleepTimeMS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
		return true;
	}
}
