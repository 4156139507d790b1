/*
 * Toggle button that switches CustomerListActivity's category adapter in and out of edit mode on
 * each click.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class SortEditClickListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	SortEditClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Flips sort edit mode, which SortItemClickListener reads to choose between editing and
		// filtering.
		if (activity.sortAdapter.isEditMode()) {
			activity.sortAdapter.setEditMode(false);
		} else {
			activity.sortAdapter.setEditMode(true);
		}
	}
}
