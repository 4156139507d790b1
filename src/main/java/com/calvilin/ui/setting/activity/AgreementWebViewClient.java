/*
 * Keeps link navigation inside the UserXieYiActivity's WebView and shows that activity's
 * progressBar while a page loads, hiding it when the page finishes.
 */
package com.calvilin.ui.setting.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AgreementWebViewClient extends WebViewClient {

	private UserXieYiActivity activity;

	AgreementWebViewClient(UserXieYiActivity a) {
		super();
		activity = a;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in the same view and returning true keeps the system from handing the
		// link to another app.
		view.loadUrl(url);
		return true;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

		activity.progressBar.setVisibility(View.VISIBLE);
	}

	public final void onPageFinished(WebView view, String url) {

		activity.progressBar.setVisibility(View.GONE);
	}

}
