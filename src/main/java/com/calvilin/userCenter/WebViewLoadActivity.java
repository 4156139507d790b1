/*
 * Screen that shows the user agreement page in a WebView under the shared title bar. The back
 * label finishes the activity, and link clicks stay inside the WebView through WebViewUrlClient.
 * The hardware back key walks the WebView history before leaving the screen.
 */
package com.calvilin.userCenter;

import com.calvilin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.calvilin.lib.BaseFramework.Const;

public class WebViewLoadActivity extends Activity   {
	private TitleBar titleBar = null;
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		Intent intent = getIntent();
		// The body extra is only printed below; the page that loads never depends on it.
		String data = intent.getStringExtra("body");
		
		webView = (WebView) findViewById(R.id.image_load_webview);
		titleBar = new TitleBar(findViewById(R.id.common_title));
		// The center title is an empty string, so it stays visible but blank.
		titleBar.setTitles("返回", "", "用户协议");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.title_color));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.title_color));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.title_color));

		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		titleBar.leftText.setOnClickListener(new WebViewBackListener(this));
		
		webView.setWebViewClient(new WebViewUrlClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		
		System.out.println("-----------------------"+data);
		
		System.out.println(("".equals(data)));
		System.out.println(("adfadsfadf".equals(data)));
		System.out.println((data==null));
		System.out.println((data==null?false:true));
		// Always loads the same page under Const.BASE_URL, whatever extra was passed.
		webView.loadUrl(Const.BASE_URL+"/stylistxieyi.html");
	
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// 4 is KeyEvent.KEYCODE_BACK; with no page history left, the default handling applies,
		// which finishes the activity.
		if ((keyCode == 4) && this.webView.canGoBack()) {
			this.webView.goBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;

	}

}
