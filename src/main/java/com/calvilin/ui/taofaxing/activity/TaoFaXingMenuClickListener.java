/*
 * Opens or closes the activity's sliding menu through getSlidingMenu().toggle() each time the
 * bound view is clicked.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

final class TaoFaXingMenuClickListener implements View.OnClickListener {
	private TaoFaXingActivity activity;

	TaoFaXingMenuClickListener(TaoFaXingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		 activity.getSlidingMenu().toggle();

	}
}
