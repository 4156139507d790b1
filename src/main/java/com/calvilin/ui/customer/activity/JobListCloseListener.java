/*
 * Closes CustomerJobListActivity without a job result; only JobItemClickListener returns one, with
 * result code 20.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class JobListCloseListener implements View.OnClickListener {
	private CustomerJobListActivity activity;
	
	JobListCloseListener(CustomerJobListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
