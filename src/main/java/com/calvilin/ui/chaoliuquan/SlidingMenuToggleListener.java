/*
 * Opens or closes the bookshelf activity's sliding menu on each click by calling toggle.
 */
package com.calvilin.ui.chaoliuquan;

import android.view.View;

final class SlidingMenuToggleListener implements View.OnClickListener {
	private BookShelfActivity activity;

	SlidingMenuToggleListener(BookShelfActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.getSlidingMenu().toggle();
	}

}
