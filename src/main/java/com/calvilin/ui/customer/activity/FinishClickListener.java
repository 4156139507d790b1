/*
 * Finishes CustomerEditorActivity on click without setting a result, so the caller gets the
 * default cancelled result.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	private CustomerEditorActivity activity;
	
	FinishClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
