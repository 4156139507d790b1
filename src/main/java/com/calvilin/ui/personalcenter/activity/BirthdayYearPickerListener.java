/*
 * Copies the year picker's new value into the activity's year field, then calls updateDateText so
 * the text is rebuilt from it.
 */
package com.calvilin.ui.personalcenter.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayYearPickerListener implements NumberPicker.OnValueChangeListener {

	private BirthdayActivity activity;

	BirthdayYearPickerListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		activity.year = newVal;
		activity.updateDateText();
	}
}
