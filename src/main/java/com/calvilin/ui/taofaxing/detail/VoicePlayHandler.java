/*
 * Drives the voice progress bar from message codes: 22 shows playedProgress, 33 zeroes the bar, 44
 * cancels the fragment's static timer and task and resets the counter, and any other code starts a
 * new timer running TimeTickTask every 1000 ms.
 */
package com.calvilin.ui.taofaxing.detail;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Timer;

final class VoicePlayHandler extends Handler {

	private TaoFaXingDetailFragment fragment;

	VoicePlayHandler(TaoFaXingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		LogUtil.e("handlerVoice", "------------------------");
		if (msg.what == 22) {
			fragment.views.progressBar.setProgress(fragment.playedProgress);
		} else if (msg.what == 33) {
			fragment.views.progressBar.setProgress(0);
		} else if (msg.what == 44) {
			if (TaoFaXingDetailFragment.timer != null) {
				TaoFaXingDetailFragment.timer.cancel();
				TaoFaXingDetailFragment.timerTask.cancel();
				TaoFaXingDetailFragment.timer = null;
				TaoFaXingDetailFragment.timerTask = null;
				fragment.playedProgress = 0;
				// Sleeps 200 ms on the handler's thread before queuing 33, which then zeroes the
				// bar.
				try {
					Thread.sleep(200);
					fragment.voicePlayHandler.sendEmptyMessage(33);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else {
			TaoFaXingDetailFragment.timer = new Timer();
			TaoFaXingDetailFragment.timerTask = new TimeTickTask(
					fragment);
			TaoFaXingDetailFragment.timer.schedule(TaoFaXingDetailFragment.timerTask,
					0, 1000);
		}
	}
}
