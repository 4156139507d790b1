/*
 * Turns press-and-hold on the record button into a recording. Pressing starts it, releasing or
 * cancelling stops and finalizes it, and dragging outside the button stops it.
 */
package com.calvilin.ui.consume.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Date;

final class RecordTouchListener implements View.OnTouchListener {

	private ConsumeAddActivity activity;
	/**
	 * Holds the button's bounds, taken again on each press in the view's own coordinates so they
	 * can be compared with event.getX and getY.
	 */
	private Rect visibleRect;

	RecordTouchListener(ConsumeAddActivity activity) {
		this.activity = activity;
		this.visibleRect = new Rect();
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		LogUtil.e("getAction", "i=" + action);
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				view.getLocalVisibleRect(this.visibleRect);
				// Clears any leftover timer and resets the start time, label and tick so each new
				// recording counts from zero.
				ConsumeAddActivity.clearRecordTimer(this.activity, null);
				this.activity.startDate = new Date();
				this.activity.startMillis = this.activity.startDate.getTime();
				this.activity.recordTimeView.setText("00:00");
				this.activity.recordTick = 0;

				this.activity.recordHint.setText("按住录音");
				this.activity.startRecording();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				LogUtil.e("ACTION_UP", "i=" + action);
				// Release and cancel are handled the same way, and nothing is done when no
				// recording is in progress.
				if (this.activity.recording) {
					LogUtil.e("ACTION_UP", "i====================" + action);
					ConsumeAddActivity.stopRecording(this.activity);
					ConsumeAddActivity.clearRecording(this.activity, false);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.activity.recording) {
					if ((x > this.visibleRect.right) || (x < this.visibleRect.left) || (y < this.visibleRect.top)
							|| (y > this.visibleRect.bottom)) {
						// Leaving the rectangle stops the recording but does not call
						// clearRecording, unlike a release.
						ConsumeAddActivity.stopRecording(this.activity);
					}
				}
				break;
		}

		// Returning true for every event keeps the move and up events coming to this listener
		// after the down.
		return true;
	}
}
