/*
 * Closes the birthday activity without setting a result whenever the attached view is clicked.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class BirthdayCancelListener implements View.OnClickListener {

	private BirthdayActivity activity;

	BirthdayCancelListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
