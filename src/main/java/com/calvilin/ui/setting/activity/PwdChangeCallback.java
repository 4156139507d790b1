/*
 * Handles the server reply to a password change. The progress dialog is dismissed in every case, a
 * "status" of "0" hands the body to onChangePwdResponse, and other statuses or a failed request
 * only show a toast.
 */
package com.calvilin.ui.setting.activity;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class PwdChangeCallback extends AsyncHttpResponseHandler {
	private CheckPwdActivity activity;
	
	PwdChangeCallback(CheckPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, String content) {
		LogUtil.e("CheckPwdActivity", "statusCode="+statusCode+"  onSuccess"+content);
		activity.dismissDialog();
		// A body that fails this check is dropped with no message once the dialog is closed.
		if (com.loopj.android.http.a_2.isValid(content)) {
			JSONObject obj = JSONObject.parseObject(content);
			// Status is compared as a string here, then parsed again as a number inside
			// onChangePwdResponse.
			boolean isSuccess = obj.getString("status").equals("0");
			if (isSuccess){
				activity.onChangePwdResponse(content);
			} else {
				activity.showToast(obj.getString("msg"));
				LogUtil.e("CheckPwdActivity", "statusCode="+statusCode+"  onSuccess"+content);
			}
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
		LogUtil.e("CheckPwdActivity", "failure############"+response+"==="+error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
