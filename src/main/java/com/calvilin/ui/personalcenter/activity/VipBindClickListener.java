/*
 * Checks the member card form in order: card number, then password, then location text. The first
 * check that fails shows its prompt and stops the bind. Only when all checks pass does it store
 * the password, hide the keyboard and call bindCard.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.loopj.android.http.a_2;

final class VipBindClickListener implements android.view.View.OnClickListener {
	private VipActivity activity;

	VipBindClickListener(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String cardNo = activity.getText(activity.cardNoEdit);
		if (!activity.isNull(cardNo)) {
			activity.showToast("请输入会员号");
		} else {
			// The card number is stored before the other checks, so it is kept even when a later
			// check stops the bind.
			activity.cardNo = cardNo;
			if(!activity.isNull(activity.passwordEdit.getText().toString())) {
				activity.showToast("请输入密码");
			}else if (!activity.isNull(activity.locationText.getText().toString())) {
				activity.showToast("请获取地理位置");
			}else {
				String cardPwd=activity.getText(activity.passwordEdit);
				activity.cardPwd = cardPwd;
				// 隐藏键盘
				a_2.hideKeyboard(activity.getThis(), activity.passwordEdit.getWindowToken());
				activity.bindCard();
			}
		}
	}

}
