package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Routes each click to the first activity's handleSelectionClick method and passes the clicked
 * view through without change.
 */
final class FirstActivityClickListenerTwo implements View.OnClickListener {
	private AimeiseFirstActivity activity;

	FirstActivityClickListenerTwo(AimeiseFirstActivity aimeiseFirstActivity) {
		this.activity = aimeiseFirstActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.handleSelectionClick(view);
	}
}
