/*
 * Closes CustomerHobbyActivity without a result, unlike HobbySaveClickListener, which returns the
 * edited hobby text.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class HobbyCloseListener implements View.OnClickListener {
	private CustomerHobbyActivity activity;
	
	HobbyCloseListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
