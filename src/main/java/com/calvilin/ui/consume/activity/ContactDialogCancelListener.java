/*
 * Cancel button of ConsumeManageActivity's call confirmation; it cancels callDialog, the single
 * instance built in onCreate.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;

final class ContactDialogCancelListener implements View.OnClickListener{
	private ConsumeManageActivity activity;
	ContactDialogCancelListener(ConsumeManageActivity activity){
		this.activity = activity;

	}
	public final void onClick(View v) {
		activity.callDialog.cancel();
	}
}
