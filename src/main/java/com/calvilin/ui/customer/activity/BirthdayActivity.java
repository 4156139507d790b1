/*
 * Lets the user pick a birthday on three number pickers and a solar/lunar radio group, starting
 * from the "dateStr" and "calendar" intent extras. onCreate reads those extras, seeds the pickers
 * and the year, month and day fields, then hands picker, radio and button events to small listener
 * classes that each receive this activity. refreshBirthdayText turns the current fields and the
 * radio state into calendarType, birthdayValue and the label text. It must run after birthdayText
 * and solarRadio are found, because it reads both.
 */
package com.calvilin.ui.customer.activity;

import com.calvilin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.simonvt.numberpicker.NumberPicker;

public class BirthdayActivity extends Activity {
	
	private Button confirmButton;
	private Button backButton;
	private TextView titleText;
	private RadioGroup calendarGroup;
	private RadioButton solarRadio;
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;
	private TextView birthdayText;
	/**
	 * Package-private, like calendarType and birthdayValue, so the listener classes in this
	 * package that hold this activity can read and change them.
	 */
	int year;
	int month;
	int day;
	int calendarType;
	String birthdayValue = "";
	private String dateStr;
	
	/**
	 * 刷新生日显示
	 */
	protected final void refreshBirthdayText() {
		if (solarRadio.isChecked()) {
			calendarType = 1;
			birthdayValue = year + "-" + month + "-" + day;
			birthdayText.setText(birthdayValue + "  公历");
		} else {
			calendarType = 0;
			birthdayValue = year + "-" + month + "-" + day;
			birthdayText.setText(birthdayValue + "  阴历");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_birthday);
		super.onCreate(savedInstanceState);
		
		//finish the activity when click the eturn button
		backButton = (Button) findViewById(R.id.bk_back_btn);
		confirmButton = (Button)findViewById(R.id.bk_extra_btn);
		titleText = (TextView) findViewById(R.id.bk_text);
		titleText.setText("生日选择");
		
		backButton.setOnClickListener(new BirthdayCloseListener(this));
		confirmButton.setOnClickListener(new BirthdayConfirmClickListener(this));
		
		
		Intent i = getIntent();
		// The extra is trimmed before the emptiness test below, so a value made only of spaces
		// counts as empty.
		dateStr = i.getStringExtra("dateStr").trim();
		// A missing calendar extra defaults to 1. Only 0 selects the lunar radio below, so any
		// other value, such as 2, checks the solar one.
		calendarType = i.getIntExtra("calendar", 1);
		//初始化视图
		birthdayText = (TextView) findViewById(R.id.birth_show_text);
		
		
		// year, month and day stay 2000-1-1 unless dateStr is empty (1990-1-1), has three parts
		// or a picker changes them.
		year = 2000;
		month = 1;
		day = 1;
		calendarGroup = (RadioGroup) findViewById(R.id.calendarGroup);
		solarRadio = (RadioButton) findViewById(R.id.solarRadio);
		findViewById(R.id.lunarRadio);
		if (calendarType == 0) {
			calendarGroup.check(R.id.lunarRadio);
		} else {
			calendarGroup.check(R.id.solarRadio);
		}
		
		calendarGroup.setOnCheckedChangeListener(new BirthdayRadioChangeListener(this));

		yearPicker = (NumberPicker) findViewById(R.id.dp_year);
		monthPicker = (NumberPicker) findViewById(R.id.dp_month);
		dayPicker = (NumberPicker) findViewById(R.id.dp_day);

		
		yearPicker.setMaxValue(2024);
		yearPicker.setMinValue(1924);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		
		// The day range is 1 to 31 for every month; the pickers do not limit it by month or year.
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);
		
		if (dateStr.length() == 0) {
			yearPicker.setValue(1990);
			year = 1990;
			monthPicker.setValue(1);
			dayPicker.setValue(1);
		}
		else {
			// Only a string with exactly three dash-separated parts is applied. A non-numeric part
			// makes Integer.parseInt throw NumberFormatException.
			String[] tempDate = dateStr.split("-");
			if (tempDate.length == 3) {
				yearPicker.setValue(Integer.parseInt(tempDate[0]));
				monthPicker.setValue(Integer.parseInt(tempDate[1]));
				dayPicker.setValue(Integer.parseInt(tempDate[2]));
				year = Integer.parseInt(tempDate[0]);
				month = Integer.parseInt(tempDate[1]);
				day = Integer.parseInt(tempDate[2]);
			}
		}
	
		yearPicker.setOnValueChangedListener(new BirthdayYearChangeListener(this));
		
		monthPicker.setOnValueChangedListener(new BirthdayMonthChangeListener(this));

		dayPicker.setOnValueChangedListener(new BirthdayDayChangeListener(this));
		
		// Shows the starting date and rewrites calendarType from the radio button that was checked
		// from the extra.
		refreshBirthdayText();
	}
}
