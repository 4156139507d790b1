/*
 * Receives ShareSDK results for the requests that register it and forwards each one to the
 * fragment's shareHandler as an empty message. The toast is therefore shown on that handler's
 * thread rather than the callback's thread.
 */
package com.calvilin.ui.setting.fragment;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

final class ShareListener implements PlatformActionListener {
	private FragmentShare fragment;
	ShareListener(FragmentShare fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		Log.e("onCancel", "arg0 = " + platform);
		// A cancel from QZone posts nothing, so that platform shows no cancel toast.
		if (!(platform instanceof QZone)) {
			fragment.shareHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		Log.e("onComplete", "arg0 = " + platform + " map = " + result);
		fragment.shareHandler.sendEmptyMessage(1);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Log.e("onError", "arg0 = " + platform.getName() + " throwable = "
				+ throwable.toString());
		fragment.shareHandler.sendEmptyMessage(0);
	}

}
