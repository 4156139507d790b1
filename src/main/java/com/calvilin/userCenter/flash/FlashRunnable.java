/*
 * Re-runs FlashActivity.jumpWhenReady each time the activity's handler fires it, which forms the
 * one-second polling loop.
 */
package com.calvilin.userCenter.flash;

final class FlashRunnable implements Runnable {
	private FlashActivity activity ;
	
	FlashRunnable(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 启动运行回调方法
		this.activity.jumpWhenReady();
	}

}
