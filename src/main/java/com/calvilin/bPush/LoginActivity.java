/*
 * Opens a full-screen WebView, with JavaScript on, at the OAuth authorize page. It asks for a
 * token, using the api_key from PushHelper's config as client id and redirect_uri=oob.
 * OAuthWebViewClient handles the pages that follow, and the back key steps through the WebView
 * history before leaving.
 */
package com.calvilin.bPush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LoginActivity extends Activity {

    static final String TAG = LoginActivity.class.getSimpleName();
    /** WebView */
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化WebView控件
        webView = new WebView(this);
        setContentView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new OAuthWebViewClient(this));

        // 请求获取access_token认证页面
        StringBuilder connectString = new StringBuilder();
        connectString.append("https://openapi.baidu.com/oauth/2.0/authorize")
                .append("?response_type=token").append("&client_id=")
                .append(PushHelper.getConfig(this, "api_key"))
                .append("&redirect_uri=oob").append("&display=mobile");
        String GetAccessTokenUrl = connectString.toString();
        Log.d(TAG, "GetAccessTokenUrl: " + GetAccessTokenUrl);
        webView.loadUrl(GetAccessTokenUrl);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
				&& webView.canGoBack()) {
			webView.goBack();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
