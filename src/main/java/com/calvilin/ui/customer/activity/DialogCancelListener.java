package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Closes the editor's photo dialog without choosing a photo source.
 */
final class DialogCancelListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	DialogCancelListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.photoDialog.cancel();
	}
}
