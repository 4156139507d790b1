/*
 * Hides the style grid when the watched input loses focus; gaining focus changes nothing.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class InputFocusChangeListener implements View.OnFocusChangeListener {

	private ConsumeAddActivity activity;

	InputFocusChangeListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			this.activity.styleGrid.setVisibility(View.GONE);
			if (this.activity.styleGrid.isShown()) {
				this.activity.styleGrid.startAnimation(this.activity.slideOutAnimation);
			}
		}
	}
}
