// Stands in for RequestParams of the obfuscated android-async-http build: string parameters sent
// as a UTF-8 form-encoded body.
package com.loopj.android.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds strings only, and getEntity ignores its handler. The library's RequestParams also takes
 * files and streams and reports upload progress.
 */
public class RequestParams {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/** A null key or value is left out. */
	public void put(String key, String value) {
		if (key != null && value != null) {
			params.put(key, value);
		}
	}

	public void put(String key, int value) {
		put(key, String.valueOf(value));
	}

	/** 请求体 */
	public HttpEntity getEntity(t handler) throws java.io.UnsupportedEncodingException {
		return new UrlEncodedFormEntity(pairs(), "UTF-8");
	}

	@Override
	public String toString() {
		return URLEncodedUtils.format(pairs(), "UTF-8");
	}

	private List<NameValuePair> pairs() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return pairs;
	}
}
