/*
 * Dismiss action of the call dialog; it cancels the activity's shared callDialog, so the dialog
 * can be shown again on the next click.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.view.View;

final class CancelCallListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	CancelCallListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View arg0) {
		activity.callDialog.cancel();
	}

}
