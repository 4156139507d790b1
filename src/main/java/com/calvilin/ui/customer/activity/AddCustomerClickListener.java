/*
 * Closes the list activity's alert dialog, then launches CustomerAddActivity from the activity's
 * stored context, so the dialog does not stay over the list.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class AddCustomerClickListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	AddCustomerClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.alertDialog.cancel();
		Intent intent = new Intent(activity.context, CustomerAddActivity.class);
		activity.startActivity(intent);
	}
}
