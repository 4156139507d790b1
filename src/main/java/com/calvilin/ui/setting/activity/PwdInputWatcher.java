/*
 * TextWatcher that hands every finished edit of its field to CheckPwdActivity.handleInput(); only
 * afterTextChanged acts, so the activity sees the updated text each time.
 */
package com.calvilin.ui.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码输入框的TextWatcher监听器
 */
final class PwdInputWatcher implements TextWatcher {

	private CheckPwdActivity activity;

	PwdInputWatcher(CheckPwdActivity a) {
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
