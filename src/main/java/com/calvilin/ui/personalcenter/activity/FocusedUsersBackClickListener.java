/*
 * Hands the followed-users total back through the static Const.focusedCount, which other screens
 * can read after this activity finishes.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

/**
 * Back in the title bar saves the adapter's row count before closing.
 */
final class FocusedUsersBackClickListener implements android.view.View.OnClickListener {
	private FocusedUsersActivity activity;

	FocusedUsersBackClickListener(FocusedUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Before any list has loaded there is no adapter, and Const.focusedCount keeps its
		// previous value.
		if (activity.adapter != null) {
			// This counts only the rows the adapter has loaded so far.
			Const.focusedCount = activity.adapter.getCount();
		}
		activity.finish();
	}

}
