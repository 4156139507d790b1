/*
 * Click handler that closes the UserXieYiActivity it was built with by calling finish().
 */
package com.calvilin.ui.setting.activity;

import android.view.View;

final class AgreementCloseListener implements View.OnClickListener {

	private UserXieYiActivity activity;

	AgreementCloseListener(UserXieYiActivity a) {
		this.activity = a;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
