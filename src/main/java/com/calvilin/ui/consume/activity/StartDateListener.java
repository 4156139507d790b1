/*
 * Fills a start-date text view from a date picker dialog; its only work is formatting the picked
 * date into the view's text.
 */
package com.calvilin.ui.consume.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Writes the picked date into the view as year-month-day, month 1-based and not zero-padded, the
 * form ConsumeAddActivity splits on "-" and submits as consumetime.
 */
final class StartDateListener implements DatePickerDialog.OnDateSetListener {

	private ConsumeAddActivity activity;
	private final TextView dateView;

	StartDateListener(ConsumeAddActivity activity, TextView dateView) {
		this.activity = activity;
		this.dateView = dateView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, hence the +1: month 0 is written as 1, and single-digit days
		// stay one digit.
		dateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
