/*
 * Opens CustomerOtherActivity for request code 40, sending the editor's current remark text as the
 * other extra.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class OtherPickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	OtherPickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CustomerOtherActivity.class);
		intent.putExtra("other", activity.remarkView.getText().toString());
		activity.startActivityForResult(intent, 40);
	}
}
