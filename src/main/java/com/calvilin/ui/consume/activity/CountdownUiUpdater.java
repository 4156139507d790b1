/*
 * Runnable that shows the activity's current tick and the seconds label in the given view. When
 * the tick reaches -1, it stops and clears the timer, resets the tick to 0 and shows
 * detailsSeconds instead.
 */
package com.calvilin.ui.consume.activity;

import android.widget.TextView;

import com.calvilin.R;

final class CountdownUiUpdater implements Runnable {

	private CountdownTimerTask task;
	private final TextView view;

	CountdownUiUpdater(CountdownTimerTask task, TextView view) {
		this.task = task;
		this.view = view;
	}

	public final void run() {
		this.view.setText(this.task.activity.recordTick + this.task.activity.context.getResources().getString(R.string.consume_record_sec));
		
		// The timer and its task are cancelled only if recordTimer is still set; the label is
		// switched to detailsSeconds either way.
		if (this.task.activity.recordTick == -1) {
			if (this.task.activity.recordTimer != null) {
				this.task.activity.recordTimerTask.cancel();
				this.task.activity.recordTimer.cancel();
				ConsumeAddActivity.clearRecordTimerTask(this.task.activity, null);
				ConsumeAddActivity.clearRecordTimer(this.task.activity, null);
				this.task.activity.recordTick = 0;
			}
			this.view.setText(this.task.activity.detailsSeconds + this.task.activity.context.getResources().getString(R.string.consume_record_sec));
		}
	}
}
