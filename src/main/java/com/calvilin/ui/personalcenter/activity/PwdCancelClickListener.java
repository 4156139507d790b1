/*
 * Closes PwdSettingActivity on click without sending any request.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class PwdCancelClickListener implements android.view.View.OnClickListener {
	private PwdSettingActivity activity;

	PwdCancelClickListener(PwdSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
