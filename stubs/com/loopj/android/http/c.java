// Stands in for "c" of the obfuscated android-async-http build: a_2's response interceptor, which
// unpacks a gzip body.
package com.loopj.android.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.protocol.HttpContext;

final class c implements HttpResponseInterceptor {

	c(a_2 client) {
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		Header encoding = entity == null ? null : entity.getContentEncoding();
		if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue().trim())) {
			response.setEntity(new GzipDecompressingEntity(entity));
		}
	}
}
