/*
 * Posts a CountdownUiUpdater to the UI thread on each timer run, after decrementing the activity's
 * shared recordTick counter.
 */
package com.calvilin.ui.consume.activity;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask {

	ConsumeAddActivity activity;
	private final TextView timeView;

	CountdownTimerTask(ConsumeAddActivity activity, TextView timeView) {
		this.activity = activity;
		this.timeView = timeView;
	}

	public final void run() {
		System.out.println("minute =      time = " + this.activity.recordTick);
		// The decrement happens on the timer thread before the post, so the updater reads the
		// counter after this tick has already lowered it.
		this.activity.recordTick--;
		((Activity) this.activity.context).runOnUiThread(new CountdownUiUpdater(this, this.timeView));
	}
}
