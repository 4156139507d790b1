/*
 * When the ad image in Flash3Activity is tapped, opens the saved jump_url in whatever app handles
 * ACTION_VIEW for it. A saved value of one character or less is ignored.
 */
package com.calvilin.userCenter.flash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

/** 点击广告图时打开跳转链接 */
final class JumpClickListener implements View.OnClickListener {
	private Flash3Activity activity;
	
	JumpClickListener(Flash3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (Tool.getSharePreStr(activity, "login", "jump_url").length() > 1) {
			Uri uri = Uri.parse(Tool.getSharePreStr(activity, "login", "jump_url"));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	}
}
