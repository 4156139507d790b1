/*
 * Click handler that closes its WelcomeActivity by calling finish() when the bound view is tapped.
 */
package com.calvilin.ui.setting.activity;

import android.view.View;

final class WelcomeCloseListener implements View.OnClickListener {

	private WelcomeActivity activity;

	WelcomeCloseListener(WelcomeActivity a) {
		this.activity = a;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
