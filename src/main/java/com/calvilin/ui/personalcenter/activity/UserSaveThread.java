/*
 * Background thread that writes Const.user through SerializableUtil when run, away from the
 * caller's thread.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.SerializableUtil;

/**
 * 向本地写，客服端文件数据的操作
 * */
final class UserSaveThread extends Thread {
	UserSaveThread(UserInfoResponseHandler paramActivity) {
	}

	@Override
	public final void run() {
		SerializableUtil.writeObj(Const.user);
	}
}
