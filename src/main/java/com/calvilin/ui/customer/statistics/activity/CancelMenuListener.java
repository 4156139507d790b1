/*
 * Cancel button of the SMS menu sheet; it cancels whichever AlertDialog the activity most recently
 * stored in menuDialog.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.view.View;

final class CancelMenuListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	CancelMenuListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View arg0) {
		activity.menuDialog.cancel();
	}

}
