/*
 * Each timer run posts an empty message 0 to activity.handler, so the work it triggers runs on the
 * handler's thread rather than on the timer thread.
 */
package com.calvilin.ui.personalcenter.activity;

import java.util.TimerTask;

// 计时器
final class CountdownTask extends TimerTask {

	private BindMobileActivity activity;

	CountdownTask(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		System.out.println("     time = " + activity.countdownSeconds);
		activity.handler.sendEmptyMessage(0);
	}
}
