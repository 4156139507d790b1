/*
 * Plays the loaded info's recording on a background thread through VoiceUtil, passing it the
 * header's voice icon, progress bar and innerHandler; the info must be loaded before the thread
 * starts.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

final class PlayRecordingThread extends Thread {
    private FaXingQuanDetailsActivity activity;

    PlayRecordingThread(FaXingQuanDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        VoiceUtil.startPlaying(activity, activity.info.recording, activity.headerViews.voiceIcon, activity.headerViews.voiceProgress, activity.innerHandler);
    }
}
