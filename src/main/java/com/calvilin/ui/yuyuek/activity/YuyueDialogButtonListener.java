/*
 * Dial button of a reservation's dialog on YuYKongActivity. It closes the dialog, then asks the
 * activity to dial the bean's mtel when the bean exists and the number passes the isValid check.
 * Otherwise it shows the empty-number toast.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

final class YuyueDialogButtonListener implements View.OnClickListener {
	private final YuYueManagerBean bean;
	private YuYKongActivity activity;

	YuyueDialogButtonListener(YuYKongActivity activity, YuYueManagerBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is closed first, so it goes away whether the call is placed or refused.
		activity.dialog.cancel();
		if (bean != null && a_2.isValid(bean.mtel)) {
			activity.dialPhone(bean.mtel);
		} else {
			activity.showToast("当前号码为空，不能拨号。");
		}
	}
}
