package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Same body as EditorRefreshClickListener: it opens the photo dialog on click.
 */
final class EditorRefreshClickListenerAlt implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	EditorRefreshClickListenerAlt(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CustomerEditorActivity.showPhotoDialog(activity);
	}
}
