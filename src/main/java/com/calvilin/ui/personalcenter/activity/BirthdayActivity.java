/*
 * Lets the user pick a birth date with three number pickers, choose the solar or lunar calendar,
 * and see the result as text. onCreate reads the starting date string and calendar type from the
 * intent, fills the pickers and attaches listeners. updateDateText turns the current year, month
 * and day fields and the radio state into dateText, calendarType and the label.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvilin.R;

import net.simonvt.numberpicker.NumberPicker;

public class BirthdayActivity extends Activity {
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;
	
	private TextView dateView;
	int year, month, day;
	private RadioGroup calendarGroup;
	private RadioButton solarButton;
	private Button backButton;
	private Button saveButton;
	private TextView titleView;
	
	private String initialDate;
	int calendarType;
	String dateText = "";
	/**
	 * calendarType follows the radio button, not the intent value: 1 means solar and 0 means
	 * lunar. Numbers are not zero-padded, so 1985, 7 and 20 give 1985-7-20.
	 */
	protected final void updateDateText() {
		if (solarButton.isChecked()) {
			calendarType = 1; // 公历
			dateText = year + "-" + month + "-" + day ;
			dateView.setText(dateText + "  公历");
		} else {
			calendarType = 0;// 阴历
			dateText = year + "-" + month + "-" + day ;
			dateView.setText(dateText + "  阴历");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthday_view);
		
		backButton = (Button) findViewById(R.id.back);
		saveButton = (Button) findViewById(R.id.save);
		titleView = (TextView) findViewById(R.id.title);
		
		titleView.setText("生日选择");
		backButton.setOnClickListener(new BirthdayCancelListener(this));
		saveButton.setOnClickListener(new BirthdayConfirmListener(this));

		Intent intent = getIntent();
		initialDate = intent.getStringExtra("dateStr").trim();
		// A missing calendar extra defaults to 1, so the solar button is checked.
		calendarType = intent.getIntExtra("calendar", 1);
		
		dateView = (TextView) findViewById(R.id.date);

		year = 2000;
		month = 1;
		day = 1;
		calendarGroup = (RadioGroup) findViewById(R.id.calendarGroup);
		solarButton = (RadioButton) findViewById(R.id.solar);
		findViewById(R.id.lunar);
		if (calendarType == 1) {
			calendarGroup.check(R.id.solar);
		} else {
			calendarGroup.check(R.id.lunar);
		}

		calendarGroup.setOnCheckedChangeListener(new BirthdayCheckedListener(this));

		yearPicker = (NumberPicker) findViewById(R.id.yearPicker);
		monthPicker = (NumberPicker) findViewById(R.id.monthPicker);
		dayPicker = (NumberPicker) findViewById(R.id.dayPicker);

		yearPicker.setMaxValue(2024);
		yearPicker.setMinValue(1924);

		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);

		// The day range is 1 to 31 for every month.
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);

		// An empty date starts the pickers and fields at 1990-1-1. A string that does not split
		// into three parts leaves the fields at the 2000-1-1 set above.
		if (initialDate.length() == 0) {
			yearPicker.setValue(1990);
			monthPicker.setValue(1);
			dayPicker.setValue(1);
			year = 1990;
			month = 1;
			day = 1;

		} else {
			// For 1985-07-20 the parts parse to 1985, 7 and 20. A non-numeric part throws
			// NumberFormatException.
			String[] s = initialDate.split("-");
			if (s.length == 3) {
				yearPicker.setValue(Integer.parseInt(s[0]));
				monthPicker.setValue(Integer.parseInt(s[1]));
				dayPicker.setValue(Integer.parseInt(s[2]));

				year = Integer.parseInt(s[0]);
				month = Integer.parseInt(s[1]);
				day = Integer.parseInt(s[2]);

			}
		}

		yearPicker.setOnValueChangedListener(new BirthdayYearPickerListener(this));
		monthPicker.setOnValueChangedListener(new BirthdayMonthPickerListener(this));
		dayPicker.setOnValueChangedListener(new BirthdayDayPickerListener(this));
		// Called once so the label shows the starting date before any picker moves.
		updateDateText();
	}

}
