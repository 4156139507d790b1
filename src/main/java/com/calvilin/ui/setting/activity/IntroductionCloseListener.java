/*
 * Click handler that calls finish() on its IntroductionActivity, closing that screen when the
 * bound view is tapped.
 */
package com.calvilin.ui.setting.activity;

import android.view.View;

final class IntroductionCloseListener implements View.OnClickListener {

	private IntroductionActivity activity;

	IntroductionCloseListener(IntroductionActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
