/*
 * Closes the account screen when the attached view is tapped, by finishing AccountActivity
 * directly.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class AccountBackClickListener implements View.OnClickListener {
	
	private AccountActivity activity;
	
	AccountBackClickListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
