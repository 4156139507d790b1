/*
 * Back button of the personal statistics screen; finishing the activity returns to the screen that
 * started it.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.view.View;

final class PersionBackListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	PersionBackListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View v) {
		activity.finish();
	}

}
