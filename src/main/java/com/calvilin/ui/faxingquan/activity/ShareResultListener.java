/*
 * Logs each ShareSDK share outcome and forwards it to FaXingQuanModelActivity's mainHandler as an
 * empty message. The what code tells the outcomes apart: 10 for an error, 11 for completion and 12
 * for a cancel.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareResultListener implements PlatformActionListener {
	private FaXingQuanModelActivity activity;
	ShareResultListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Log.e("onError", "arg0 = "+platform.getName()+" throwable = "+throwable.toString());
		activity.mainHandler.sendEmptyMessage(10);
	}

	@Override
	public void onComplete(Platform platform, int action,  HashMap<String, Object> map) {
		Log.e("onComplete", "arg0 = "+platform+" map = "+map);
		// The result map is only logged; nothing from it reaches the handler.
		activity.mainHandler.sendEmptyMessage(11);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.e("onCancel", "arg0 = "+platform);
		activity.mainHandler.sendEmptyMessage(12);
	}
}
