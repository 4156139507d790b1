/*
 * Timer task for FaXingQuanUpLoadActivity's countdown. Each run lowers pausedTicks by 10 and posts
 * code 15, so UploadMessageHandler updates the time label on the UI thread.
 */
package com.calvilin.ui.faxingquan.activity;

import java.util.TimerTask;

final class TickTimerTask extends TimerTask {
	private FaXingQuanUpLoadActivity uploadActivity;
	TickTimerTask(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	

	@Override
	public void run() {
		System.out.println("minute = " + uploadActivity.minute + "     time = " + uploadActivity.elapsedTicks);
		// Counts pausedTicks down by 10 per run; the handler for code 15 stops both timers at 10
		// or below.
		uploadActivity.pausedTicks -= 10;
		uploadActivity.uiHandler.sendEmptyMessage(15);
	}

}
