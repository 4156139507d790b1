/*
 * Lets a template field keep a touch gesture from its parent views until the finger lifts.
 */
package com.calvilin.ui.msg;

import android.view.MotionEvent;
import android.view.View;

final class TemplateTouchListener implements View.OnTouchListener {

	TemplateTouchListener(MessageActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		// ACTION_MASK strips the pointer index bits so multi-touch events still match ACTION_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			v.getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		// Returning false leaves the EditText's own focus, cursor and click handling in place.
		return false;
	}
}
