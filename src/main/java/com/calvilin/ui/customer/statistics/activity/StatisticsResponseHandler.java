/*
 * Receives the personal statistics reply for CustomerPersionStatisticsActivity and forwards a
 * successful body to showStatistics, which parses it and updates the screen.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class StatisticsResponseHandler extends AsyncHttpResponseHandler {
	
	private CustomerPersionStatisticsActivity activity;
	StatisticsResponseHandler(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onSuccess(int statusCode, String resultString) {
		Log.i("login", "ConsumptionViewPagerFragment############" + resultString);
		activity.showStatistics(resultString);

	}

	/**
	 * Failures are only logged, so the screen keeps the values it last showed.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, String resultString, Throwable err) {
		Log.i("login", "ConsumptionViewPagerFragment############" + resultString);
	}

}
