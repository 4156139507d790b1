/*
 * Keeps the statistics header in step with the ViewPager by showing the title at the selected
 * page's index; scroll callbacks are ignored.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.util.Log;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

	private CustomerStatisticsActivity activity;
	public PageChangeListener(CustomerStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onPageScrollStateChanged(int arg0) {
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@SuppressLint("ResourceAsColor")
	public final void onPageSelected(int arg0) {
		Log.i("statistics", "arg0####################" + arg0);
		// The index is valid because titles has one entry for each page in the pager.
		activity.titleView.setText(activity.titles.get(arg0));
	}
}
