/*
 * Turns message codes sent to the fragment's handler field into fragment calls: 0 fetches collect
 * info from the server, 999 loads the style from the local table, and 1 and 96 show login-state
 * toasts.
 */
package com.calvilin.ui.taofaxing.detail;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

final class DetailMessageHandler extends Handler {

	private TaoFaXingDetailFragment fragment;

	DetailMessageHandler(TaoFaXingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes without a case are ignored.
		switch (msg.what) {
		case 0:
			LogUtil.e("---doop---TaoFaXingDetailsActivity---", "---before---");
			fragment.fetchCollectInfo();
			break;
		case 999:
			fragment.loadStyleInfo();
			break;
		case 1:
			fragment.showToast("用户名密码错误或者已被修改，请退出重登录。");
			break;
		case 96:
			fragment.showToast("您已经处于登陆状态, 在其他设备上。");
			break;
		}
	}
}
