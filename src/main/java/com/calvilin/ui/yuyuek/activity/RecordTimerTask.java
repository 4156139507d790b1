/*
 * While the activity's recording flag holds, each run adds 10 to tickCount, copies it into
 * recordedSeconds and then pausedSeconds, and sends message 12 to the activity's handler.
 */
package com.calvilin.ui.yuyuek.activity;

import java.util.TimerTask;

/**
 * 录音计时器
 */
final class RecordTimerTask extends
		TimerTask {
	private AddYuyuekActivity addYuyuekActivity;

	RecordTimerTask(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
	}

	public final void run() {
		if (!this.addYuyuekActivity.recording) {
			cancel();
			// Returning here leaves the counters as they were when recording stopped.
			return;
		}
		System.out.println("minute = " + AddYuyuekActivity.access$7800(this.addYuyuekActivity)
				+ "     time = " + this.addYuyuekActivity.tickCount);
		
		this.addYuyuekActivity.tickCount = this.addYuyuekActivity.tickCount + 10;
		
		this.addYuyuekActivity.recordedSeconds = this.addYuyuekActivity.tickCount;
		this.addYuyuekActivity.pausedSeconds = this.addYuyuekActivity.recordedSeconds;
		
		this.addYuyuekActivity.handler.sendEmptyMessage(12);
	}
}
