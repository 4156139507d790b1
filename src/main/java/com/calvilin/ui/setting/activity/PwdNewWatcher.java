/*
 * TextWatcher whose afterTextChanged calls CheckPwdActivity.handleInput() on each completed edit;
 * its beforeTextChanged and onTextChanged callbacks are empty, so nothing runs mid-change.
 */
package com.calvilin.ui.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码输入框的TextWatcher监听器
 */
final class PwdNewWatcher implements TextWatcher {
	private CheckPwdActivity activity;

	PwdNewWatcher(CheckPwdActivity a) {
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
