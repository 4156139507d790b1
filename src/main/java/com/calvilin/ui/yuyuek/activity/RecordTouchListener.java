/*
 * Drives press-and-hold recording on AddYuyuekActivity's record button. A press resets the tick
 * count and start time and calls startRecording. A release or cancel during recording calls
 * access$5900 and then access$4800 with false. Dragging outside the button's bounds calls only
 * access$5900.
 */
package com.calvilin.ui.yuyuek.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Date;

/**
 * 按住录音按钮的触摸处理
 */
final class RecordTouchListener implements View.OnTouchListener {
	private AddYuyuekActivity addYuyuekActivity;
	private Rect sendRect;

	RecordTouchListener(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
		this.sendRect = new Rect();
	}

	public final boolean onTouch(View v, MotionEvent event) {
		int i = event.getAction();
		float x = event.getX();
		float y = event.getY();
		LogUtil.e("getAction", "i=" + i);
		switch (i) {
		case MotionEvent.ACTION_DOWN:
			// The bounds are taken in the button's own coordinates, matching event.getX and getY,
			// so the MOVE check compares them directly.
			v.getLocalVisibleRect(this.sendRect);
			// The recorder is cleared so that startRecording makes a new one.
			AddYuyuekActivity.access$4100(this.addYuyuekActivity, null);
			this.addYuyuekActivity.pickedDate = new Date();
			this.addYuyuekActivity.startMillis = this.addYuyuekActivity.pickedDate.getTime();
			this.addYuyuekActivity.view.titleText.setText("00:00");
			// The counter is zeroed before startRecording so the first tick is counted from this
			// press.
			this.addYuyuekActivity.tickCount = 0;
			this.addYuyuekActivity.view.twelfthText.setText("按住录音");
			this.addYuyuekActivity.startRecording();
			break;
		case MotionEvent.ACTION_CANCEL:
		// A cancelled gesture is handled the same as lifting the finger.
		case MotionEvent.ACTION_UP:
			LogUtil.e("ACTION_UP", "i=" + i);
			if (this.addYuyuekActivity.recording) {
				LogUtil.e("ACTION_UP", "i====================" + i);
				AddYuyuekActivity.access$5900(this.addYuyuekActivity);
				AddYuyuekActivity.access$4800(this.addYuyuekActivity, false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指移出按钮范围时停止录音
			if (this.addYuyuekActivity.recording && (x > this.sendRect.right || x < this.sendRect.left
					|| y < this.sendRect.top || y > this.sendRect.bottom)) {
				AddYuyuekActivity.access$5900(this.addYuyuekActivity);
			}
			break;
		}
		// Every event is consumed, so the view keeps receiving MOVE and UP after DOWN.
		return true;
	}
}
