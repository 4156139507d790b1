/*
 * Receives the change-password reply for PwdSettingActivity. On success it closes the dialog and
 * passes the raw body to handleChangePwdResult. On failure it shows a failed-change toast and
 * closes the dialog.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class PwdResponseHandler extends AsyncHttpResponseHandler {
	private PwdSettingActivity activity;

	PwdResponseHandler(PwdSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int arg0, String arg1) {
		Log.i("login", "onSuccess############" + arg1);
		activity.dismissDialog();
		// No status check happens here; the body is handed over unparsed.
		activity.handleChangePwdResult(arg1);
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable arg3) {
		Log.i("login", "failure############" + arg2);
		Tool.showToast(activity, "修改失败");
		activity.dismissDialog();
	}

}
