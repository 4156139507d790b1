/*
 * Worker thread for the cache-clear action: runs a_2.deleteFolder on the fxq folder under
 * FileUtil.getRootPath() off the UI thread and reports through the fragment's cacheHandler,
 * sending 0 when the call returns and 1 when an IOException is thrown.
 */
package com.calvilin.ui.setting.fragment;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.FileUtil;

import java.io.IOException;

final class CacheClearThread extends Thread {

	private SystemSettingFragment fragment;

	CacheClearThread(SystemSettingFragment parentFragment) {
		super();
		this.fragment = parentFragment;
	}

	public final void run() {
		try {
			String path = FileUtil.getRootPath() + "/fxq";
			a_2.deleteFolder(path,false);
			fragment.cacheHandler.sendEmptyMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			fragment.cacheHandler.sendEmptyMessage(1);
		}

	}
}
