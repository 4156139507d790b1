/*
 * Confirms the birthday choice by handing the chosen date back to the calling screen and closing
 * the activity.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.view.View;

final class BirthdayConfirmListener implements View.OnClickListener {

	private BirthdayActivity activity;

	BirthdayConfirmListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("dateStr", activity.dateText);
		intent.putExtra("calendar", activity.calendarType);
		// The caller receives result code 50 with the current dateText under "dateStr" and
		// calendarType under "calendar".
		activity.setResult(50, intent);
		activity.finish();
	}
}
