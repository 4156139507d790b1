/*
 * Back button of the two-page statistics screen; finishing the activity returns to the screen that
 * opened it.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.view.View;

final class StatisticsBackListener implements View.OnClickListener {
	
	private CustomerStatisticsActivity activity;
	StatisticsBackListener(CustomerStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View arg0) {
		activity.finish();
	}

}
