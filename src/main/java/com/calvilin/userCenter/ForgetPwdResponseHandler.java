/*
 * Handles the reply to a forgot-password request from ForgetPwdActivity. The progress dialog is
 * dismissed on both outcomes. A status of "0" shows a prompt to check for the SMS, any other
 * status shows the server's msg, and a transport failure shows a retry toast.
 */
package com.calvilin.userCenter;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * @brief 忘记密码输入响应回调
 * 
 */
final class ForgetPwdResponseHandler extends AsyncHttpResponseHandler {
	private ForgetPwdActivity activity;

	ForgetPwdResponseHandler(ForgetPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		LogUtil.e("ForgetPwdActivity","statusCode="+statusCode+"  onSuccess"+content);
		activity.dismissDialog();
		if (a_2.isValid(content)) {
			JSONObject res = JSONObject.parseObject(content);

			// Status is compared as the string "0"; if a_2.isValid rejects the content, no toast
			// is shown at all.
			if (!res.getString("status").equals("0")){
				activity.showToast(res.getString("msg"));
				LogUtil.e("ForgetPwdActivity","statusCode="+statusCode+"  onSuccess"+content);
			}else{
				activity.showToast("收到短信后请查看密码");
			}
			
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
            String responseBody, Throwable error) {
		LogUtil.e("ForgetPwdActivity","failure############" + responseBody+ "==="+error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}

}
