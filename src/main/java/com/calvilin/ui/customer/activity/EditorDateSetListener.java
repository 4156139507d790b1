/*
 * Takes the date picked in a DatePickerDialog, shows it briefly in a toast and writes it into the
 * editor's birthday field.
 */
package com.calvilin.ui.customer.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

/**
 * 设置日期监听器
 */
final class EditorDateSetListener implements DatePickerDialog.OnDateSetListener {
	private CustomerEditorActivity act;

	EditorDateSetListener(CustomerEditorActivity act) {
		this.act = act;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		Toast.makeText(
				act,
				year + "年" + (monthOfYear + 1) + "月" + dayOfMonth
						+ "日", Toast.LENGTH_SHORT).show();
		
		// DatePicker months count from 0, hence the +1: 5 March 2020 arrives as month 2 and is
		// written 2020-3-5, without zero padding.
		act.birthdayView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

	}

}
