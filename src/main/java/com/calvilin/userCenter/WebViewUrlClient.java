/*
 * Keeps every navigation inside the given WebView by loading the URL there and returning true.
 */
package com.calvilin.userCenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * web页面
 *
 */
 final class WebViewUrlClient extends WebViewClient {
	 WebViewUrlClient(WebViewLoadActivity activity){
		 
	 }
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
