package com.calvilin.ui.faxingquan.activity;

import com.calvilin.lib.BaseFramework.VoiceUtil;

/**
 * Plays the audio at path off the UI thread, giving VoiceUtil the voice icon, progress bar and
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
        VoiceUtil.startPlaying(activity, path, activity.headerViews.voiceIcon, activity.headerViews.voiceProgress, activity.innerHandler);

    }
}
