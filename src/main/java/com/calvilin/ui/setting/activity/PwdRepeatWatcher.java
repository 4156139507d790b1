/*
 * TextWatcher for the repeat field that calls CheckPwdActivity.handleInput() after each edit
 * completes; the other two TextWatcher callbacks are left empty on purpose-free stubs.
 */
package com.calvilin.ui.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码确认框的TextWatcher监听器
 */
final class PwdRepeatWatcher implements TextWatcher {
	private CheckPwdActivity activity;

	PwdRepeatWatcher(CheckPwdActivity a) {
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
