/*
 * Copies the day picker's new value into the activity's day field, then calls updateDateText so
 * the text is rebuilt from it.
 */
package com.calvilin.ui.personalcenter.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayDayPickerListener implements NumberPicker.OnValueChangeListener {

	private BirthdayActivity activity;

	BirthdayDayPickerListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		activity.day = newVal;
		activity.updateDateText();
	}
}
