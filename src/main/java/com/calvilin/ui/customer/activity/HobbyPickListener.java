/*
 * Opens CustomerHobbyActivity for request code 30 with the editor's current hobby text;
 * HobbySaveClickListener answers with result code 30 under the same hobby key.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class HobbyPickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	HobbyPickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CustomerHobbyActivity.class);
		intent.putExtra("hobby", activity.hobbyView.getText().toString());
		activity.startActivityForResult(intent, 30);
	}
}
