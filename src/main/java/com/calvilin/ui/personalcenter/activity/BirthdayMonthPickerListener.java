/*
 * Copies the month picker's new value into the activity's month field, then calls updateDateText
 * so the text is rebuilt from it.
 */
package com.calvilin.ui.personalcenter.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayMonthPickerListener implements NumberPicker.OnValueChangeListener {

	private BirthdayActivity activity;

	BirthdayMonthPickerListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		activity.month = newVal;
		activity.updateDateText();
	}
}
