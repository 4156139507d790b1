/*
 * Opens CustomerJobListActivity for request code 20, sending the editor's current profession text
 * as the job extra; a picked row comes back with result code 20.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

final class JobPickListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	JobPickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CustomerJobListActivity.class);
		intent.putExtra("job", activity.professionView.getText().toString());
		activity.startActivityForResult(intent, 20);
	}
}
