package com.calvilin.ui.customer.activity;

import android.view.View;

final class EditorRefreshClickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	EditorRefreshClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the photo dialog on click. No local state is reset.
	 */
	@Override
	public final void onClick(View v) {
		CustomerEditorActivity.showPhotoDialog(activity);
	}
}
