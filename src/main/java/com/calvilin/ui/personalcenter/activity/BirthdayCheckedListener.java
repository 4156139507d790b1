/*
 * Refreshes the birthday activity's date text whenever the checked radio button changes, without
 * touching the year, month or day fields.
 */
package com.calvilin.ui.personalcenter.activity;

import android.widget.RadioGroup;

final class BirthdayCheckedListener implements RadioGroup.OnCheckedChangeListener {

	private BirthdayActivity activity;

	BirthdayCheckedListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.updateDateText();
	}
}
