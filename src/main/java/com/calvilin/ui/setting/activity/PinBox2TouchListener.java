/*
 * Lets the second PIN box take a touch while its input type is briefly TYPE_NULL, keeping the
 * system keyboard closed; the old type is restored and the event consumed.
 */
package com.calvilin.ui.setting.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class PinBox2TouchListener implements View.OnTouchListener {
	private CheckPwdActivity activity;
	
	PinBox2TouchListener(CheckPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int inType = activity.digitBox2.getInputType();
		activity.digitBox2.setInputType(InputType.TYPE_NULL);
		activity.digitBox2.onTouchEvent(event);
		activity.digitBox2.setInputType(inType);
		return true;
	}
}
