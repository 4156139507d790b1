/*
 * Timer task that lowers the activity's playedSeconds by 10 on each run and then asks its UI
 * handler to redraw, since the timer thread must not touch views.
 */
package com.calvilin.ui.consume.activity;

import java.util.TimerTask;

final class PlayProgressTimerTask extends TimerTask {

	private ConsumeAddActivity activity;
	private final int mode;

	PlayProgressTimerTask(ConsumeAddActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	/**
	 * Runs off the UI thread; mode 0 updates the add screen via 15, and any other mode updates the
	 * details view via 155.
	 */
	public final void run() {
		System.out.println("minute = " + ConsumeAddActivity.getPlayTick(this.activity) + "     time = " + this.activity.recordTick);
		// The value changes on the timer thread before the message is posted, so the handler reads
		// the lowered value.
		this.activity.playedSeconds -= 10;
		if (this.mode == 0) {
			this.activity.uiHandler.sendEmptyMessage(15);
		} else {
			this.activity.uiHandler.sendEmptyMessage(155);
		}
	}
}
