/*
 * Submit button on the forgot-password screen: only when validateInput passes does it send the
 * username and phone fields' text to requestPasswordReset.
 */
package com.calvilin.userCenter;

import android.view.View;

/**
 * @brief 忘记密码界面提交
 * 
 */
final class ForgetPwdSubmitListener implements View.OnClickListener{

	private ForgetPwdActivity activity;

	ForgetPwdSubmitListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.validateInput()){
			activity.requestPasswordReset(activity.getText(activity.usernameInput), activity.getText(activity.phoneInput));
		}
	}

}
