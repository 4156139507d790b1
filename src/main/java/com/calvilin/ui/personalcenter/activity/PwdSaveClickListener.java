/*
 * Starts a password change only after validateInputs passes. It hides the keyboard using the
 * new-password field's window token, shows a progress dialog, and calls requestChangePassword.
 * When validation fails, nothing is sent.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.loopj.android.http.a_2;

final class PwdSaveClickListener implements android.view.View.OnClickListener {
	private PwdSettingActivity activity;

	PwdSaveClickListener(PwdSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.validateInputs()) {
			// 隐藏键盘
			a_2.hideKeyboard(activity.getThis(), activity.newPwdInput.getWindowToken());
			activity.showDialog("正在修改");
			activity.requestChangePassword();
		}
	}

}
