/*
 * Shows a welcome screen whose picture comes either from the server or from the app's resources.
 * When the "url" value stored under "login" is longer than one character, the image loader fetches
 * Const.BASE_URL + "/" + that path into the splash view with the shared display options. Otherwise
 * the view gets the bundled drawable as its background. Taps on the image go to
 * WelcomeOpenSiteListener and the title's left text to WelcomeCloseListener.
 */
package com.calvilin.ui.setting.activity;

import com.calvilin.R;
import android.os.Bundle;
import android.widget.ImageView;

import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.userCenter.TitleBar;

public class WelcomeActivity extends BaseFrameActivity {
	
	private ImageView splashImage;								//启动页图片
	private UILApplication app						= null;
	
	private TitleBar titleBar = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		app = (UILApplication)this.getApplication();
		//页面控件实例化
		splashImage = (ImageView)findViewById(R.id.splash_image);
		
		titleBar = new TitleBar(findViewById(R.id.title));
		titleBar.setTitles("返回", "", "欢迎页");
		titleBar.leftText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.centerText.setTextColor(getResources().getColor(R.color.base_color_text_black));
		titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.leftText.setOnClickListener(new WelcomeCloseListener(this));
		// A length above 1 is the test for a stored path: e.g. "ad/x.jpg" loads from the server,
		// while an empty value falls back to the bundled picture.
		if(Tool.getSharePreStr(this, "login", "url").length() > 1)
		{
			LogUtil.e("广告 url ", Tool.getSharePreStr(this, "login", "url"));
			app.imageLoader.displayImage(Const.BASE_URL+"/"+Tool.getSharePreStr(this, "login", "url"), splashImage, ImageOptionsHolder.displayOptions);
		}
		else
			splashImage.setBackgroundResource(R.drawable.welcome_img);
		splashImage.setOnClickListener(new WelcomeOpenSiteListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
