/*
 * Reacts to playback messages posted to playHandler by moving the voice progress bar and by
 * starting and stopping the fragment's static play timer. Message 22 copies playProgress to the
 * bar and 33 sets it to zero. Message 44 cancels and nulls both the timer and its task, zeroes
 * playProgress, and posts 33 after a 200 ms pause. Any other value starts the timer.
 */
package com.calvilin.ui.faxingquan.detail;

import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;

final class VoicePlayHandler extends Handler {

    private DetailsFragment outerActivity;

    VoicePlayHandler(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        LogUtil.e("handlerVoice", "------------------------");
        // 22: progress tick, 33: reset progress, 44: stop the playback timer
        if (msg.what == 22) {
            outerActivity.detailViews.voiceProgress.setProgress(outerActivity.playProgress);
        } else if (msg.what == 33) {
            outerActivity.detailViews.voiceProgress.setProgress(0);
        } else if (msg.what == 44) {
            // The null check makes a second 44 do nothing once the timer has already been cleared.
            if (DetailsFragment.timer != null) {
                DetailsFragment.timer.cancel();
                DetailsFragment.timerTask.cancel();
                DetailsFragment.timerTask = null;
                DetailsFragment.timer = null;
                outerActivity.playProgress = 0;
                try {
                    // The sleep holds this handler's thread for 200 ms before the reset message is
                    // queued.
                    Thread.sleep(200);
                    outerActivity.playHandler.sendEmptyMessage(33);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other what value (1: playback started) starts the progress timer.
            DetailsFragment.startPlayTimer(outerActivity);
        }

    }

}
