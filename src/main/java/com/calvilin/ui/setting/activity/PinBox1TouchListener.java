/*
 * Lets the first PIN box take a touch while its input type is briefly TYPE_NULL, keeping the
 * system keyboard closed; the old type is restored and the event consumed.
 */
package com.calvilin.ui.setting.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class PinBox1TouchListener implements View.OnTouchListener {
	private CheckPwdActivity activity;
	
	PinBox1TouchListener(CheckPwdActivity activity){
		this.activity = activity;
	}
	
	@Override public final boolean onTouch(View view, MotionEvent event)
	{
		int inType = activity.digitBox1.getInputType();
		activity.digitBox1.setInputType(InputType.TYPE_NULL);
		activity.digitBox1.onTouchEvent(event);
		activity.digitBox1.setInputType(inType);
		return true;
	}
}
