/*
 * Worker thread that measures the fxq/imagecache folder with a_2.folderSize, stores the figure in
 * the shared Const.cacheSize and sends message 2 so CacheStatusHandler writes it into the
 * fragment's cache label.
 */
package com.calvilin.ui.setting.fragment;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.FileUtil;
import com.calvilin.lib.BaseFramework.LogUtil;

import java.io.File;

final class CacheSizeThread extends Thread {

	private SystemSettingFragment fragment;

	CacheSizeThread(SystemSettingFragment parentFragment) {
		super();
		this.fragment = parentFragment;
	}

	public final void run() {
		try {
			File path = new File(FileUtil.getRootPath(), "fxq/imagecache");
			Const.cacheSize = a_2.folderSize(path);
			LogUtil.e("cachesize", "cachesize = " + Const.cacheSize);
			fragment.cacheHandler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception leaves 1.0 in Const.cacheSize and sends no message to the handler.
			Const.cacheSize = 1.0;
		}

	}
}
