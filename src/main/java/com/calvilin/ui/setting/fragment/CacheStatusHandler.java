/*
 * Receives the cache threads' results on the handler's thread and updates the settings fragment:
 * it dismisses the progress indicator for every message, shows 0M after a clear (0 or 1) and shows
 * Const.cacheSize with an M suffix for 2.
 */
package com.calvilin.ui.setting.fragment;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.Const;

final class CacheStatusHandler extends Handler {
	private SystemSettingFragment fragment;

	CacheStatusHandler(SystemSettingFragment parentFragment) {
		super();
		fragment = parentFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.dismissProgress();
		switch (msg.what) {
		case 0:
			fragment.showToast("清理完成");
			fragment.textCacheSize.setText("0M");

			break;
		case 1:
			fragment.showToast("清理完成");
			fragment.textCacheSize.setText("0M");

			break;
		case 2:
			// For example a Const.cacheSize of 2.5 is displayed as 2.5M.
			fragment.textCacheSize.setText(
					Const.cacheSize + "M");

			break;
		default:
			break;
		}
	}
}
