/*
 * Back button on the forgot-password screen; a click only finishes ForgetPwdActivity.
 */
package com.calvilin.userCenter;

import android.view.View;

/**
 * @brief 忘记密码界面返回
 * 
 */
final class ForgetPwdBackListener implements View.OnClickListener{

	private ForgetPwdActivity activity;

	ForgetPwdBackListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
