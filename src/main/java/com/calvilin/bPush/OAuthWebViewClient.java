/*
 * Keeps a reference to the LoginActivity it is built with and overrides none of the WebViewClient
 * callbacks.
 */
package com.calvilin.bPush;

import android.webkit.WebViewClient;

/**
 * WebViewClient of the OAuth page in LoginActivity.
 */
public class OAuthWebViewClient extends WebViewClient {

	private LoginActivity activity;

	public OAuthWebViewClient(LoginActivity activity) {
		this.activity = activity;
	}
}
