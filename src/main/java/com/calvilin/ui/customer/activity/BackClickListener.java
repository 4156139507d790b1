/*
 * Closes the customer detail screen by finishing the activity it was given when its view is
 * clicked.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	private CustomerDetailActivity activity;
	
	BackClickListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
