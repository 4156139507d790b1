/*
 * Button handler that only cancels the activity's main dialog, the same dialog the camera listener
 * closes before it starts.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

	private ConsumeAddActivity activity;

	CancelDialogClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.dialog.cancel();
	}
}
