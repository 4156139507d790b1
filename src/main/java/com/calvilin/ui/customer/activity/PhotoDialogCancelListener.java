/*
 * Cancel button of CustomerEditorActivity's photoDialog; PickPhotoListener is the handler that
 * goes on to the album.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Closes the editor's photo dialog without choosing a photo source.
 */
final class PhotoDialogCancelListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	PhotoDialogCancelListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.photoDialog.cancel();
	}
}
