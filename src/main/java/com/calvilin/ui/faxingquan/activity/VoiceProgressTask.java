/*
 * Timer tick for the voice player of FaXingQuanDetailsActivity; the handler does all UI work, so
 * nothing here touches a view.
 */
package com.calvilin.ui.faxingquan.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread: adds one to playProgress and posts code 22 to innerHandler.
 */
final class VoiceProgressTask extends TimerTask {
    private FaXingQuanDetailsActivity activity;

    VoiceProgressTask(FaXingQuanDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        System.out.println("minute =      time = " + activity.playProgress);
        // Raised before the message is sent, so the handler that reads playProgress for code 22
        // sees the new count.
        activity.playProgress++;
        activity.innerHandler.sendEmptyMessage(22);
    }

}
