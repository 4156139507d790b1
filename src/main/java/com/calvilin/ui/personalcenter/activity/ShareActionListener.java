/*
 * Forwards share outcomes to activity.handler as empty messages: 11 on completion, 10 on error,
 * and 12 on cancel. A cancel sends nothing when the platform is QZone.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

// 分享结果回调
final class ShareActionListener implements PlatformActionListener {

	private PersonalCenterMainActivity activity;

	ShareActionListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.e("onCancel", "arg0 = " + platform);
		// A QZone cancel sends no message, so whatever the activity does on 12 is skipped for that
		// platform.
		if (!(platform instanceof QZone)) {
			activity.handler.sendEmptyMessage(12);
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		Log.e("onComplete", "arg0 = " + platform + " map = " + result);
		activity.handler.sendEmptyMessage(11);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Log.e("onError", "arg0 = " + platform.getName() + " throwable = " + throwable.toString());
		activity.handler.sendEmptyMessage(10);
	}

}
