/*
 * Turns ShareListener's codes into toasts on this handler's thread: 0 comes from onError, 1 from
 * onComplete and 2 from onCancel, and other codes are ignored.
 */
package com.calvilin.ui.setting.fragment;

import android.os.Handler;
import android.os.Message;

final class ShareHandler extends Handler {
	private FragmentShare fragment;
	ShareHandler(FragmentShare fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.showToast("分享失败");
			break;
		case 1:
			fragment.showToast("分享成功");
			break;
		case 2:
			fragment.showToast("取消分享");
			break;
		default:
			break;
		}
	}
}
