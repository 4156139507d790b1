/*
 * Opens BirthdayActivity for request code 10, passing the editor's current birthday string as
 * dateStr and its calendarType as calendar, so the picker can start from them.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class BirthdayPickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	BirthdayPickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BirthdayActivity.class);
		intent.putExtra("dateStr", activity.birthday);
		intent.putExtra("calendar", activity.calendarType);
		activity.startActivityForResult(intent, 10);
	}
}
