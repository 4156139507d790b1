package com.calvilin.ui.setting.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

/**
 * 密码输入框的Touch监听器<br>
 * 功能为禁止使用虚拟键盘
 */
final class PwdFieldTouchListener implements View.OnTouchListener {
	private CheckPwdActivity activity;

	PwdFieldTouchListener(CheckPwdActivity a) {
		activity = a;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// The input type is TYPE_NULL only while the field handles this touch. The field still
		// gets focus and cursor moves, but no soft keyboard opens.
		int inType = activity.digitBox3.getInputType(); // backup the input type
		activity.digitBox3.setInputType(InputType.TYPE_NULL); // disable soft
																// input
		activity.digitBox3.onTouchEvent(event); // let the field handle the touch
		activity.digitBox3.setInputType(inType); // restore input type

		// Returning true stops the view from running onTouchEvent again with the restored type,
		// which would open the keyboard.
		return true;// 不显示虚拟键盘
	}

}
