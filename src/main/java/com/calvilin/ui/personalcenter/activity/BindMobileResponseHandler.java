/*
 * Handles the server reply to the bind-mobile activity's request. Success and failure both dismiss
 * the activity's dialog and end with a toast, except when a success body cannot be parsed.
 */
package com.calvilin.ui.personalcenter.activity;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class BindMobileResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	private BindMobileActivity activity;

	BindMobileResponseHandler(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String responseString) {
		LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
		activity.dismissDialog();

		// Only a body that passes the a_2.isValid check is parsed; otherwise the callback ends
		// after the dialog dismissal, with no toast.
		if (com.loopj.android.http.a_2.isValid(responseString)) {
			JSONObject jsonObject = null;
			try {
				jsonObject = JSONObject.parseObject(responseString);
			} catch (Exception e) {
				e.printStackTrace();
				// A body that cannot be parsed as JSON is printed and dropped without a toast.
				return;
			}
			String status = jsonObject.getString("status");
			// Any status other than the string "0" shows the server's msg field; "0" shows a
			// verification-code-sent toast.
			if (!status.equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				LogUtil.e("BindMobileActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
			} else {
				activity.showToast("验证码已发送");
			}
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		LogUtil.e("BindMobileActivity", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
