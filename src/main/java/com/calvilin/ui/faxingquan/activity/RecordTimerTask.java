/*
 * Each run on the Timer's thread either cancels itself once isRecording is false, or adds 10 to
 * elapsedTicks and copies that value into the other two counters.
 */
package com.calvilin.ui.faxingquan.activity;

import java.util.TimerTask;

final class RecordTimerTask extends TimerTask {

	private FaXingQuanUpLoadActivity uploadActivity;
	RecordTimerTask(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	@Override
	public void run() {
		if (!uploadActivity.isRecording) {
			cancel();
		} else {
			System.out.println("minute = " + uploadActivity.minute + "     time = " + uploadActivity.elapsedTicks);
			uploadActivity.elapsedTicks += 10;
			uploadActivity.currentTicks = uploadActivity.elapsedTicks;
			uploadActivity.pausedTicks = uploadActivity.currentTicks;
			// Message 12 hands the refresh over to the handler's thread.
			uploadActivity.uiHandler.sendEmptyMessage(12);
		}
	}

}
