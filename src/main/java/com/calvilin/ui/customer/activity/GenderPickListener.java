/*
 * Click handler that toggles CustomerEditorActivity's gender field between 男 and 女 on each click,
 * logging the text it read.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;
import android.view.View;

final class GenderPickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	GenderPickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Log.i("devuser", "sex_et#######" + activity.genderEdit.getText());
		// Flips between 男 and 女. Any other text, empty included, becomes 男.
		if (activity.genderEdit.getText().toString().equals("男")) {
			Log.i("devuser", "sex_et#######@@@男");
			// Only an exact match flips to 女; text with spaces around 男 is set to 男.
			activity.genderEdit.setText("女");
		} else {
			activity.genderEdit.setText("男");
		}
	}
}
