package com.calvilin.ui.faxingquan.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

/**
 * Plays the audio at path off the UI thread, giving VoiceUtil the voice button, progress bar and
 * innerHandler.
 */
final class PlayUrlThread extends Thread {
    private FaXingQuanDetailsActivity activity;
    private final String path;

    PlayUrlThread(FaXingQuanDetailsActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        VoiceUtil.startPlaying(activity, path, activity.headerViews.voiceButton, activity.headerViews.voiceProgress, activity.innerHandler);

    }
}
