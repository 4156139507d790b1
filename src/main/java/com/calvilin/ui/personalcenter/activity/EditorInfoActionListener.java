/*
 * When the attached view is clicked, asks the editor activity to show its cancel-confirmation
 * dialog; this listener does not finish anything itself.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class EditorInfoActionListener implements View.OnClickListener {

	private EditorInfoActivity activity;

	EditorInfoActionListener(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showCancelConfirmDialog();
	}
}
