/*
 * Keeps link navigation inside the WebView by loading each requested URL in the same view and
 * reporting it handled.
 */
package com.calvilin.ui.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class VideoWebViewClient extends WebViewClient {

    VideoWebViewClient(VideoActivity a) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
