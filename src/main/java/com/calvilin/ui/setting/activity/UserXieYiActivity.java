/*
 * Displays the user agreement page in a WebView, loading the app's base URL plus
 * "/stylistxieyi.html" with JavaScript on and network images allowed. AgreementWebViewClient
 * handles the view's page events, and the title bar's left text goes through
 * AgreementCloseListener.
 */
package com.calvilin.ui.setting.activity;

import com.calvilin.R;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.userCenter.TitleBar;

public class UserXieYiActivity extends BaseFrameActivity {
	
	private WebView webView;
	
	ProgressBar progressBar;
	
	private TitleBar titleBar = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		webView = (WebView)findViewById(R.id.webview);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		titleBar = new TitleBar(findViewById(R.id.title));
		titleBar.setTitles("返回", "", "用户协议");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new AgreementCloseListener(this));
		getIntent().getStringExtra("body");
		webView.setWebViewClient(new AgreementWebViewClient(this));
		// JavaScript is switched on before loadUrl so the page's scripts can run from the first
		// load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		// The base URL comes from the running UILApplication instance, so the address follows
		// whatever server it is set to.
		webView.loadUrl(UILApplication.getInstance().getBASEURL()+"/stylistxieyi.html");
	}
	
}
