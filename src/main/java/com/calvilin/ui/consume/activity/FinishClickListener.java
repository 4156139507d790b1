/*
 * Closes the add screen by finishing the activity, with no save or confirmation step.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	private ConsumeAddActivity activity;

	FinishClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
