/*
 * Only finishes FansUsersActivity; whatever lies beneath it on the back stack appears next.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

/**
 * Closes the fans list without touching any shared count.
 */
final class FansUsersBackClickListener implements android.view.View.OnClickListener {
	private FansUsersActivity activity;

	FansUsersBackClickListener(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
