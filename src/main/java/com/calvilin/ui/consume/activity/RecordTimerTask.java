/*
 * While the activity's recording flag stays true, each timer run adds 10 to recordTick, copies it
 * into both play fields and sends message 12 so the handler updates the UI; otherwise the task
 * cancels itself.
 */
package com.calvilin.ui.consume.activity;

import java.util.TimerTask;

final class RecordTimerTask extends TimerTask {

	private ConsumeAddActivity activity;

	RecordTimerTask(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (!this.activity.recording) {
			this.cancel();
		} else {
			System.out.println("minute = " + ConsumeAddActivity.getPlayTick(this.activity) + "     time = " + this.activity.recordTick);
			this.activity.recordTick += 10;
			this.activity.playSeconds = this.activity.recordTick;
			this.activity.playedSeconds = this.activity.playSeconds;
			this.activity.uiHandler.sendEmptyMessage(12);
		}
	}
}
