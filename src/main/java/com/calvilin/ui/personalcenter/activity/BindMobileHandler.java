/*
 * Handles the server reply to a mobile-binding request from BindMobileActivity. On status "0" the
 * text of mobileEdit goes back to the caller as the "mobile" extra with RESULT_OK, and the
 * activity finishes. Any other status shows the server's msg and keeps the activity open. The
 * dialog is dismissed on both success and failure.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

final class BindMobileHandler extends AsyncHttpResponseHandler {

	private BindMobileActivity activity;

	BindMobileHandler(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + info);
		activity.dismissDialog();
		// An info failing a_2.isValid leads to no parsing and no message; only the dialog closes.
		if (a_2.isValid(info)) {
			JSONObject jsonObject = JSONObject.parseObject(info);
			String status = jsonObject.getString("status");
			if (!status.equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + info);
			} else {
				activity.showToast("绑定成功");
				Intent intent = new Intent();
				intent.putExtra("mobile", activity.mobileEdit.getText().toString());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		LogUtil.e("BindMobileActivity", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "绑定失败");
		activity.dismissDialog();
	}

}
