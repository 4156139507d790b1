package com.calvilin.ui.customer.activity;

import android.view.View;

final class EditorRefreshClickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	EditorRefreshClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	/**
	 * Re-requests the editor's data on click. No local state is reset.
	 */
	@Override
	public final void onClick(View v) {
		activity.requestEditorData();
	}
}
