/*
 * Click handler that only cancels CustomerListActivity's alertDialog, with no other effect on the
 * list or its data.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 * Closes alertDialog. AddCustomerClickListener also closes it before opening CustomerAddActivity.
 */
final class CustomerListDismissListener implements View.OnClickListener {  
	private CustomerListActivity activity;
	   
	CustomerListDismissListener(CustomerListActivity activity) {
		this.activity = activity;
	}
   
	@Override 
	public final void onClick(View v) {
		activity.alertDialog.cancel();
	}  
}
