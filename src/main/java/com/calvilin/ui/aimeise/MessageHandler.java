/*
 * Dispatches messages for AimeiseImgSel. What 0 requests the image list again, what 1 and 96 show
 * login-state toasts, and other codes fall through to the base handleMessage.
 */
package com.calvilin.ui.aimeise;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler {

	private AimeiseImgSel imgSel = null;

	MessageHandler(AimeiseImgSel imgSel) {
		super();
		this.imgSel = imgSel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			imgSel.requestImageList();
			break;
		case 1:
			Toast.makeText(imgSel, "用户名密码错误或者已被修改，请退出重登录。",
					Toast.LENGTH_SHORT).show();
			break;
		case 96:
			Toast.makeText(imgSel, "您已经处于登陆状态, 在其他设备上。",
					Toast.LENGTH_SHORT).show();
			break;
		}
		super.handleMessage(msg);
	}
}
