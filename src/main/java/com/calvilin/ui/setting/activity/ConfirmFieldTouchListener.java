package com.calvilin.ui.setting.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

/**
 * 密码确认框的Touch监听器<br>
 * 功能为禁止使用虚拟键盘
 */
final class ConfirmFieldTouchListener implements View.OnTouchListener {
	private CheckPwdActivity activity;

	ConfirmFieldTouchListener(CheckPwdActivity a) {
		activity = a;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// As with the password field, inType is saved here so that only this touch runs with
		// TYPE_NULL.
		int inType = activity.digitBox4.getInputType(); // backup the input type
		activity.digitBox4.setInputType(InputType.TYPE_NULL); // disable soft
																// input
		activity.digitBox4.onTouchEvent(event); // let the field handle the touch
		activity.digitBox4.setInputType(inType); // restore input type

		// Returning true keeps the view from handling the touch a second time after the real input
		// type is back.
		return true; // consume touch event
	}

}
