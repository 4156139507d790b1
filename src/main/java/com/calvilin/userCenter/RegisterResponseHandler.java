/*
 * Handles the reply to a registration request from RegitsterActivity, dismissing the dialog either
 * way. Status "0" toasts success, records isfirstregister, opens LoginActivity with the username
 * as an extra and finishes registration. Other statuses toast the server's msg, and transport
 * failures toast a retry prompt.
 */
package com.calvilin.userCenter;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * @brief 注册请求响应回调
 * 
 */
final class RegisterResponseHandler extends AsyncHttpResponseHandler {
	private RegitsterActivity activity;
	private final String username;

	RegisterResponseHandler(RegitsterActivity activity, String username) {
		super();
		this.activity = activity;
		this.username = username;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		activity.dismissDialog();
		if (a_2.isValid(content)) {
			JSONObject res = JSONObject.parseObject(content);

			// Nothing at all happens after the dialog closes when a_2.isValid rejects the content.
			if (!res.getString("status").equals("0")){
				activity.showToast(res.getString("msg"));
				LogUtil.e("RegitsterActivity","statusCode="+statusCode+"  onSuccess"+content);
			}else{
				activity.showToast("注册成功");
				// LoginResponseHandler reads this flag after the next successful login to send the
				// user to the first-time profile editor.
				SharePrefUtil.saveBoolean(activity.getThis(), "isfirstregister", true);
				activity.jump(LoginActivity.class,"username",username);
				activity.finish();
			}
			
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
            String responseBody, Throwable error) {
		LogUtil.e("RegitsterActivity","failure############" + responseBody + "==="+error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}

}
