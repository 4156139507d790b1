/*
 * Shows the progress dialog and calls requestChangePassword at once. Unlike PwdSaveClickListener,
 * it makes no validateInputs call and does not hide the keyboard.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class PwdSubmitClickListener implements android.view.View.OnClickListener {
	private PwdSettingActivity activity;

	PwdSubmitClickListener(PwdSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDialog("正在修改");
		activity.requestChangePassword();
	}

}
