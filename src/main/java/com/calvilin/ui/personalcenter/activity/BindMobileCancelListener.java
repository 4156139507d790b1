package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.loopj.android.http.a_2;

// 手机号绑定取消按钮监听
final class BindMobileCancelListener implements View.OnClickListener {

	private BindMobileActivity activity;

	BindMobileCancelListener(BindMobileActivity activity) {
		this.activity = activity;
	}

	/**
	 * a_2.hideKeyboard gets mobileEdit's window token before finish, while the view is still attached.
	 */
	@Override
	public void onClick(View v) {
		a_2.hideKeyboard(activity.getThis(), activity.mobileEdit.getWindowToken());
		activity.finish();
	}
}
