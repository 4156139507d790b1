/*
 * Updates a playing row's duration label with the adapter's elapsedSeconds followed by the
 * localized seconds suffix. Once the count reaches -1, it cancels and clears the static play timer
 * and task, resets the count to 0, and puts the selected item's recordingtime back in the label.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.widget.TextView;

import com.calvilin.R;

final class CountdownUiRunnable implements Runnable {

    private final TextView timeView;
    private PlayTimerTask task;

    CountdownUiRunnable(PlayTimerTask task, TextView timeView) {
        this.task = task;
        this.timeView = timeView;
    }

    @Override
    public final void run() {
        timeView.setText(String.valueOf(task.adapter.elapsedSeconds) + task.adapter.context.getResources().getString(R.string.second));
        if (task.adapter.elapsedSeconds == -1) {
            // Only the timer is null-checked; the task is cancelled with it because the two are
            // cleared as a pair, here and on playback completion.
            if (FXQListAdapter.playTimer != null) {
                FXQListAdapter.playTimerTask.cancel();
                FXQListAdapter.playTimer.cancel();
                FXQListAdapter.playTimer = null;
                FXQListAdapter.playTimerTask = null;
                task.adapter.elapsedSeconds = 0;
            }
            timeView.setText(String.valueOf(task.adapter.items
                    .get(task.adapter.selectedPosition).recordingtime) + task.adapter.context.getResources()
                            .getString(R.string.second));
        }
    }

}
