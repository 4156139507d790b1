/*
 * Runs YuYKongActivity.initDateList on a separate thread once it is started.
 */
package com.calvilin.ui.yuyuek.activity;

final class LoadThread extends Thread {
	private YuYKongActivity activity;

	LoadThread(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.initDateList();
	}
}
