/*
 * Implements hold-to-record on the upload screen's record button. A press stops any voice
 * playback, stamps the start time, resets the time label and tick count, and starts recording.
 * Release or cancel stops recording and refreshes the complete button. Dragging outside the
 * button's visible bounds stops it early without that refresh. Every event returns true so the
 * button keeps receiving the rest of the gesture.
 */
package com.calvilin.ui.faxingquan.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Date;

final class RecordTouchListener implements View.OnTouchListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	private Rect visibleRect; 

	RecordTouchListener(FaXingQuanUpLoadActivity activity) {
		uploadActivity = activity;
		visibleRect = new Rect(); 
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int i = event.getAction();
		float x = event.getX();
		float y = event.getY();
		LogUtil.e("getAction", "i=" + i);
		switch (i) {
		case MotionEvent.ACTION_DOWN: {
			// The rect is in the view's own coordinates, the same frame as getX and getY, so the
			// move check can compare them directly.
			v.getLocalVisibleRect(visibleRect);
			uploadActivity.stopVoicePlayThread(null);
			uploadActivity.recordStartDate = new Date();
			uploadActivity.recordStartMillis = uploadActivity.recordStartDate.getTime();
			uploadActivity.layout.timeLabel.setText("00:00");
			uploadActivity.elapsedTicks = 0;
			uploadActivity.layout.thirdButton.setText("按住录音");
			uploadActivity.startRecording();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			LogUtil.e("ACTION_UP", "i=" + i);
			// The isRecording test means a release after a drag-out, which already stopped
			// recording, does nothing here.
			if (uploadActivity.isRecording) {
				LogUtil.e("ACTION_UP", "i===================="+i);
				uploadActivity.stopRecording();
				uploadActivity.updateCompleteButton();
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (uploadActivity.isRecording) {
				// E.g. with a rect of 0..200 by 0..80, a finger at x = 210 is outside and ends the
				// recording.
				if (x > visibleRect.right || x < visibleRect.left || y < visibleRect.top ||
						y > visibleRect.bottom) {
					// 如果滑出了按钮的范围
					uploadActivity.stopRecording();
				}
			}
			break;
		}

		default:
			break;
		}


		return true;
	}

}
