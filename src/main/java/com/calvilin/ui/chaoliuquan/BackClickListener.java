/*
 * Closes the owning BookLocalActivity when the title bar's left text is clicked.
 */
package com.calvilin.ui.chaoliuquan;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private BookLocalActivity activity;

	BackClickListener(BookLocalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
