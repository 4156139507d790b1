/*
 * Cancel button of the SMS choice sheet; it cancels whichever actionDialog the latest SMS tap
 * created.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class SmsDialogCancelListener implements View.OnClickListener{

	private ConsumeManageActivity activity;
	SmsDialogCancelListener(ConsumeManageActivity activity){
		this.activity = activity;

	}
	public final void onClick(View v) {
		activity.actionDialog.cancel();
	}
}
