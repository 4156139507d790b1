/*
 * Routes messages for the profile editor. Message 10 calls submitUserInfo, message 11 shows a
 * toast saying the avatar upload failed, and other codes are ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.Tool;

final class EditorInfoHandler2 extends Handler {

	private EditorInfoActivity activity;

	EditorInfoHandler2(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 10:
				activity.submitUserInfo();
				break;
			case 11:
				Tool.showToast(activity, "头像上传失败");
				break;
			default:
				break;
		};
	}

}
