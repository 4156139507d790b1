/*
 * Handles the server reply to a main-account change made from AccountActivity. On status "0" it
 * copies the text of nameEdit into Const.user, returns that text to the caller as the "account"
 * extra with RESULT_OK, and finishes the activity; any other status shows the server's msg. The
 * progress dialog is dismissed first on both the success and the failure path, so the wait dialog
 * closes before any toast appears.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

final class AccountBindHandler extends AsyncHttpResponseHandler {

	private AccountActivity activity;

	AccountBindHandler(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + info);
		activity.dismissDialog();
		// When info fails a_2.isValid, nothing is parsed or shown beyond closing the dialog, and
		// the activity stays open.
		if (a_2.isValid(info)) {
			JSONObject jsonObject = JSONObject.parseObject(info);
			String status = jsonObject.getString("status");
			if (!status.equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + info);
			} else {
				if (Const.user!=null) {
					Const.user.username = activity.nameEdit.getText().toString();
				}
				activity.showToast("主账号设置成功");
				Intent intent = new Intent();
				intent.putExtra("account", activity.nameEdit.getText().toString());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		LogUtil.e("BindMobileActivity", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "主账号设置失败");
		activity.dismissDialog();
	}

}
