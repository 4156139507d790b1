/*
 * Activity with a title bar and a WebView that loads a fixed video page. The title bar's left text
 * acts as the back control and is wired to CloseClickListener. The WebView has zoom, JavaScript
 * and plugins turned on so that embedded players can run. Pressing back stops and destroys the
 * WebView before finishing.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calvilin.userCenter.TitleBar;

public class VideoActivity extends Activity {
	WebView webView;
	private TitleBar titleBar = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_layout);

		titleBar = new TitleBar(this.findViewById(R.id.video_title_bar));
		titleBar.setTitles("返回", "", "视频区");
		// Both title texts share the same color, and the right side is cleared of drawables,
		// leaving only the left text as a control.
		titleBar.leftText.setTextColor(getResources().getColor(R.color.char_bg_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.char_bg_color));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		
		titleBar.leftText.setOnClickListener(new CloseClickListener(this));
		
		webView = (WebView) findViewById(R.id.VideoPlayerWebView);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(new VideoWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings ws = webView.getSettings();
		 // 支持缩放
        ws.setSupportZoom(true);
 
        // 设置可以支持缩放
        ws.setBuiltInZoomControls(true);
        
		// The page's video player needs JavaScript and plugins; the plugin state is switched on
		// explicitly as well as enabled.
		ws.setJavaScriptEnabled(true);
		ws.setUserAgent(0);
		ws.setPluginsEnabled(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		webView.loadUrl("http://www.hairstyle.example/video");
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event still goes on to the super call after the WebView is destroyed and finish
		// is requested.
		if(keyCode ==  KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			webView.stopLoading();
			webView.destroy();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
