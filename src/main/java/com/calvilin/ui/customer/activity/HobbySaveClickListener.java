/*
 * Returns the hobby edit text as the hobby extra with result code 30, then finishes; setResult
 * must come before finish for the caller to receive it.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class HobbySaveClickListener implements View.OnClickListener {
	private CustomerHobbyActivity activity;
	
	HobbySaveClickListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("hobby", activity.hobbyEdit.getText().toString());
		activity.setResult(30, intent);
		activity.finish();
	}
}
