/*
 * Handles the appointment date picker result. It stores the picked date on AddYuyuekActivity and
 * builds a "year年month月day日" label. It rejects the date with a toast when the date parsed from
 * that label is below Tool.getNowDate. Otherwise it records the day of year and shows the label
 * with the weekday.
 */
package com.calvilin.ui.yuyuek.activity;

import android.app.DatePickerDialog;
import android.text.format.DateUtils;
import android.widget.DatePicker;
import android.widget.Toast;

import com.calvilin.lib.BaseFramework.Tool;

import java.util.Calendar;
import java.util.Locale;

/**
 * 预约日期选择监听器
 */
final class AddYuyuekDateListener implements
		DatePickerDialog.OnDateSetListener {
	private AddYuyuekActivity addYuyuekActivity;

	AddYuyuekDateListener(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {

		// The picked values are stored before the date check, so a rejected past date still
		// updates them. today and the date text keep their previous values.
		this.addYuyuekActivity.pickedYear = year;
		this.addYuyuekActivity.pickedMonth = monthOfYear;
		this.addYuyuekActivity.pickedDay = dayOfMonth;
		// DatePicker months start at 0, so one is added for the label: monthOfYear 0 with day 5 in
		// 2024 gives "2024年1月5日".
		String currentDate = this.addYuyuekActivity.pickedYear + "年" + (this.addYuyuekActivity.pickedMonth + 1)
				+ "月" + this.addYuyuekActivity.pickedDay + "日";
		
		Calendar c = Calendar.getInstance(Locale.CHINA);
        // Only year, month and day are replaced, so the calendar keeps the current time of day
        // when formatting the weekday.
        c.set(year, monthOfYear, dayOfMonth);
		String weekDay = DateUtils.formatDateTime(
				this.addYuyuekActivity.getThis(), c.getTimeInMillis(),
				DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
		long currentMillisecond = Tool.parseDate(currentDate);

		if (currentMillisecond < Tool.getNowDate()) {
			Toast.makeText(this.addYuyuekActivity.getApplicationContext(), "您选择的日期小于当前的日期", 0)
					.show();
		} else {
			// 设置时间
			this.addYuyuekActivity.today = c.get(Calendar.DAY_OF_YEAR);
			this.addYuyuekActivity.view.fourthText.setText(currentDate
					+ " " + weekDay);
		}
	}
}
