/*
 * Back button on the registration screen; a click only finishes RegitsterActivity.
 */
package com.calvilin.userCenter;

import android.view.View;

/**
 * @brief 注册页面按钮
 * 
 */
final class RegisterBackListener implements View.OnClickListener{

	private RegitsterActivity activity;

	RegisterBackListener(RegitsterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
