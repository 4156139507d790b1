package com.calvilin.ui.taofaxing.detail;

import java.util.TimerTask;

/**
 * A TimerTask that, on each run on the Timer's thread, increments the fragment's playedProgress
 * and posts message 22 to voicePlayHandler.
 */
final class TimeTickTask extends TimerTask {
	private TaoFaXingDetailFragment activity;
	
	TimeTickTask(TaoFaXingDetailFragment fragment) {
		this.activity = fragment;
	}
	@Override
	public void run() {
		System.out.println("minute =      time = "+ activity.playedProgress);
		activity.playedProgress++;
		activity.voicePlayHandler.sendEmptyMessage(22);
	}
}
