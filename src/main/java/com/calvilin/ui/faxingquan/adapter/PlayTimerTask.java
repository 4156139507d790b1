/*
 * Countdown tick for the list adapter's voice playback: the count lives in the adapter, and
 * CountdownUiRunnable, built from this task and timeView, does the UI side.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

/**
 * Timer tick: lowers elapsedSeconds by one off the UI thread, then posts the label update. Context
 * must be an Activity, or the cast throws.
 */
final class PlayTimerTask extends TimerTask {
    private final TextView timeView;
    FXQListAdapter adapter;

    PlayTimerTask(FXQListAdapter adp, TextView timeView) {
        adapter = adp;
        this.timeView = timeView;
    }

    @Override
    public final void run() {
        System.out.println("minute =      time = " + adapter.elapsedSeconds);
        // Lowered before posting, so by the time CountdownUiRunnable runs elapsedSeconds already
        // holds the new value; for example, 10 becomes 9 on the first tick.
        adapter.elapsedSeconds += -1;
        ((Activity) adapter.context).runOnUiThread(new CountdownUiRunnable(this, timeView));
    }

}
