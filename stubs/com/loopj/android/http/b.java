// Stands in for "b" of the obfuscated android-async-http build: a_2's request interceptor, which
// asks for gzip and adds a_2's extra headers.
package com.loopj.android.http;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class b implements HttpRequestInterceptor {

	private final a_2 client;

	b(a_2 client) {
		this.client = client;
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
		for (Map.Entry<String, String> header : client.clientHeaderMap.entrySet()) {
			request.setHeader(header.getKey(), header.getValue());
		}
	}
}
