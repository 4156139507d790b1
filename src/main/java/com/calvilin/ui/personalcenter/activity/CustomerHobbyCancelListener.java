/*
 * Closes the hobby activity without setting a result, so no "hobby" extra is returned, whenever
 * the view is clicked.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class CustomerHobbyCancelListener implements View.OnClickListener {

	private CustomerHobbyActivity activity;

	CustomerHobbyCancelListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
