/*
 * Starts the download when the update dialog is confirmed. It clears Const.isShowLeft, passes the
 * dialog's verUrl to UpdateAPKService as the url extra that the service reads, and closes the
 * dialog.
 */
package com.calvilin.ui.setting;

import android.content.Intent;
import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

/**
 * 确定更新监听类
 */
final class UpdateConfirmListener implements
        android.view.View.OnClickListener {

	private UpDateAPKDialogActivity activity;
    
    UpdateConfirmListener(UpDateAPKDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Const.isShowLeft = false;
		Intent updateapkservice = new Intent(activity,
				UpdateAPKService.class);

		updateapkservice.putExtra("remark", activity.remark);
		updateapkservice.putExtra("url", activity.verUrl);

		activity.startService(updateapkservice);

		activity.finish();
	}

}
