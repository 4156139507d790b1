/*
 * Runs saveUserInfo on the Looper of the thread that built it, the activity's field initializer,
 * when a message with what 10 arrives; any other what is ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

final class EditorInfoHandler extends Handler {
	EditorInfoHandler(EditorInfoFirstActivity act) {
        super();
        activity = act;
    }
	private EditorInfoFirstActivity activity;
	 // 处理消息
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
        	/**
        	 * 提交参数保存信息
        	 */
        	activity.saveUserInfo();
            break;
        default:
            break;
        }
    }
	
}
