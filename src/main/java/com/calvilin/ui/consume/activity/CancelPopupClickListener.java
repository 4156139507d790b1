/*
 * Button handler that cancels the activity's separate cancelDialog, not the dialog field the other
 * listeners close.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class CancelPopupClickListener implements View.OnClickListener {

	private ConsumeAddActivity activity;

	CancelPopupClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.cancelDialog.cancel();
	}
}
