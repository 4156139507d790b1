/*
 * Closes BirthdayActivity when its close view is tapped, without setting a result before finish().
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class BirthdayCloseListener implements View.OnClickListener {
	
	private BirthdayActivity activity;
	
	BirthdayCloseListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
