/*
 * Cancel action of CustomerListActivity's delete dialog. Its counterpart,
 * CustomerListCancelReloadListener, closes the same dialog and then deletes.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Closes the delete dialog without sending the delete request.
 */
final class CustomerListDialogCancelListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	CustomerListDialogCancelListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.deleteDialog.cancel();
	}
}
