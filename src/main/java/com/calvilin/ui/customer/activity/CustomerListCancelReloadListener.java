/*
 * Confirm action of CustomerListActivity's delete dialog, which hands the deletion to
 * requestDeleteCategory.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class CustomerListCancelReloadListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	CustomerListCancelReloadListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the delete dialog first, then sends the category delete request.
		activity.deleteDialog.cancel();
		activity.requestDeleteCategory();
	}
}
