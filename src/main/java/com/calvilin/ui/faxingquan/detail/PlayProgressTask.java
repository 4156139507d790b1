/*
 * Playback tick for DetailsFragment, using the same counter-and-message scheme as
 * VoiceProgressTask but on the fragment's fields.
 */
package com.calvilin.ui.faxingquan.detail;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. Each tick adds 1 to playProgress and posts 22 so the bar is updated
 * on playHandler's thread.
 */
final class PlayProgressTask extends TimerTask {

    private DetailsFragment outerActivity;

    PlayProgressTask(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void run() {
        System.out.println("minute = " + "     time = " + outerActivity.playProgress);
        // Nothing here resets or bounds the count, so it keeps growing until the timer is
        // cancelled.
        outerActivity.playProgress++;
        outerActivity.playHandler.sendEmptyMessage(22);
    }
}
