package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Forwards each click to the first activity's handleImageClick and passes the clicked view along
 * unchanged as its argument.
 */
final class FirstActivityActionListenerTwo implements View.OnClickListener {
	private AimeiseFirstActivity activity;

	FirstActivityActionListenerTwo(AimeiseFirstActivity aimeiseFirstActivity) {
		this.activity = aimeiseFirstActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.handleImageClick(view);
	}
}
