/*
 * TextWatcher for the confirmation field: after every edit it calls CheckPwdActivity.handleInput()
 * so the activity re-evaluates its input; the before and on-change callbacks do nothing.
 */
package com.calvilin.ui.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码确认框的TextWatcher监听器
 */
final class PwdConfirmWatcher implements TextWatcher {
	private CheckPwdActivity activity;

	PwdConfirmWatcher(CheckPwdActivity a) {
		activity = a;
	}

	public final void afterTextChanged(Editable s) {
		activity.handleInput();
	}

	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}
	
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
		
	}


}
