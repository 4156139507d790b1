/*
 * Closes PersonalCenterMainActivity's alertDialog when the attached view is tapped, without
 * starting any other action.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class PersonalCenterCancelClickListener implements View.OnClickListener {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterCancelClickListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog.cancel();
	}
	
}
