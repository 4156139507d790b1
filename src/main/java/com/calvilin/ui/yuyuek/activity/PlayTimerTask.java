/*
 * Timer tick for recording playback. Each run logs the counters, takes 10 from the activity's
 * pausedSeconds and posts message 15 to its handler, all on the Timer's own thread rather than the
 * main thread.
 */
package com.calvilin.ui.yuyuek.activity;

import java.util.TimerTask;

/**
 * 录音播放计时器
 */
final class PlayTimerTask extends TimerTask {
	private AddYuyuekActivity addYuyuekActivity;

	PlayTimerTask(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
	}

	/**
	 * Never cancels itself; RecordHandler's message 15 cancels it once pausedSeconds drops to 10
	 * or below.
	 */
	public final void run() {
		System.out.println("minute = " + AddYuyuekActivity.access$7800(this.addYuyuekActivity)
				+ "     time = " + this.addYuyuekActivity.tickCount);
		this.addYuyuekActivity.pausedSeconds -= 10;
		this.addYuyuekActivity.handler.sendEmptyMessage(15);
	}
}
