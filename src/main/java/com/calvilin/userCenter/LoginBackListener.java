/*
 * Back button on the login screen; a click only finishes LoginActivity, with no other cleanup.
 */
package com.calvilin.userCenter;

import android.view.View;

/**
 * @brief 登陆界面后退按钮
 * 
 */
final class LoginBackListener implements View.OnClickListener{

	private LoginActivity activity;

	LoginBackListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
