/*
 * Drives the details screen's voice progress bar from message codes, reading the activity's
 * playProgress and the static countdown timer and task. Code 44 cancels and clears both, resets
 * playProgress and, after a 200 ms pause, posts 33 through innerHandler so the bar drops to zero.
 */
package com.calvilin.ui.faxingquan.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

/**
 * Codes: 22 shows playProgress, 33 resets the bar to 0, 44 stops the progress timers, any other
 * (1: playback started) starts the progress timer.
 */
final class DetailsVoiceProgressHandler extends Handler {
	private FaXingQuanDetailsActivity detailsActivity; 
	DetailsVoiceProgressHandler(FaXingQuanDetailsActivity activity){
		detailsActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		LogUtil.e("handlerVoice", "------------------------");
		if(msg.what == 22){
			detailsActivity.headerViews.voiceProgress.setProgress(detailsActivity.playProgress);
		}else if(msg.what == 33){
			detailsActivity.headerViews.voiceProgress.setProgress(0);
		}else if(msg.what == 44){
			// Only the timer is tested, so once both fields are cleared a repeated 44 does
			// nothing.
			if(null != FaXingQuanDetailsActivity.countdownTimer){
				FaXingQuanDetailsActivity.countdownTimer.cancel();
				FaXingQuanDetailsActivity.countdownTask.cancel();
				FaXingQuanDetailsActivity.countdownTimer = null;
				FaXingQuanDetailsActivity.countdownTask = null;
				detailsActivity.playProgress = 0;
				try {
					// The pause blocks the thread this handler runs on for 200 ms before 33 is
					// queued.
					Thread.sleep(200);
					detailsActivity.innerHandler.sendEmptyMessage(33);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}else{
			FaXingQuanDetailsActivity.startProgressTimer(detailsActivity);
		}
	}
	
}
