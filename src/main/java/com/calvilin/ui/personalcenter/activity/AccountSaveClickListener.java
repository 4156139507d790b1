/*
 * Checks the trimmed text of activity.nameEdit before starting a main-account change. A name
 * failing a_2.isValid, or one not matching AccountValidator.accountPattern, only shows a toast.
 * Only a name passing both checks hides the keyboard, shows the wait dialog and calls
 * switchMainUser.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.ui.personalcenter.view.AccountValidator;

// 保存数据
final class AccountSaveClickListener implements View.OnClickListener {

	private AccountActivity activity;

	AccountSaveClickListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String accountName = activity.nameEdit.getText().toString().trim();
		if (!a_2.isValid(accountName)) {
			activity.showToast("请输入主账号");
		} else if (!AccountValidator.isValid(accountName, AccountValidator.accountPattern)) {
			activity.showToast("账号请使用4-16位字母、数字或下划线的组合，且以字母开头");
		} else {
			a_2.hideKeyboard(activity.getThis(), activity.nameEdit.getWindowToken());
			activity.showDialog("请稍等正在设置中");
			activity.switchMainUser(accountName);
		}
	}
}
