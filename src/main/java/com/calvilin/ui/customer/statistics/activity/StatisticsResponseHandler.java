package com.calvilin.ui.customer.statistics.activity;

import android.util.Log;

import com.loopj.android.http.x;

import org.apache.http.Header;

final class StatisticsResponseHandler extends x {
	
	private CustomerPersionStatisticsActivity activity;
	StatisticsResponseHandler(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	/**
	 * Hands the response body to the activity to parse and display.
	 */
	@Override
	public final void a(int statusCode, String resultString) {
		Log.i("login", "ConsumptionViewPagerFragment############" + resultString);
		activity.showStatistics(resultString);

	}

	/**
	 * Only logs; the screen keeps its current values.
	 */
	@Override
	public final void a(int statusCode, Header[] headers, String resultString, Throwable err) {
		Log.i("login", "ConsumptionViewPagerFragment############" + resultString);
	}

}
