package com.calvilin.ui.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Tool;

/**
 * 欢迎页面跳转到网站的点击监听器
 */
final class WelcomeOpenSiteListener implements View.OnClickListener {
	private WelcomeActivity activity;

	WelcomeOpenSiteListener(WelcomeActivity a) {
		this.activity = a;
	}

	public final void onClick(View v) {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		String target = Tool.getSharePreStr(activity.getThis(), "login",
				"target");
		Uri uri;
		// The stored "target" from the "login" preferences is used only when a_2.isValid(target) is
		// true. Otherwise the fixed homepage opens.
		if (a_2.isValid(target))
			uri = Uri.parse(target);
		else
			uri = Uri.parse("http://www.homepage.example/");
		i.setData(uri);
		activity.startActivity(i);
	}
}
