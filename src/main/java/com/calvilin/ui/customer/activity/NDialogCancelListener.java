/*
 * Click handler for CustomerEditorActivity's confirmDialog that closes it with cancel(), leaving
 * the editor's fields untouched.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Dismisses the editor's confirm dialog. Nothing else runs.
 */
final class NDialogCancelListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	NDialogCancelListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.cancel();
	}
}
