/*
 * Handles the reply to postPassword, where closing chooses between switching the lock off and
 * completing a newly set password. On status "0" the close path returns RESULT_OK with an empty
 * "datalock" and finishes, while the set path hands over to onSetPwdResponse; other statuses show
 * msg. A failed request clears savedPwd and Const.isRight but sets "ispwd" to true.
 */
package com.calvilin.ui.setting.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class PwdPostCallback extends AsyncHttpResponseHandler {
	
	private CheckPwdActivity activity;
	/**
	 * Copied from postPassword's argument; it decides which success path runs.
	 */
	private final boolean closing;
	
	PwdPostCallback(CheckPwdActivity activity, final boolean closing){
		this.activity = activity;
		this.closing = closing;
	}
	
	@Override
	public final void onSuccess(int statusCode, String content) {
		LogUtil.e("CheckPwdActivity", "statusCode="+statusCode+"  onSuccess"+content);
		activity.dismissDialog();
		if (com.loopj.android.http.a_2.isValid(content)) {
			JSONObject obj = JSONObject.parseObject(content);
			boolean isSuccess = obj.getString("status").equals("0");
			if (isSuccess){
				// On a successful close, "gnpwd" and savedPwd are cleared. Every per-section lock
				// flag is then turned off.
				if (closing) {
					Intent field = new Intent();
					field.putExtra("datalock", "");
					// handleInput sets isRight right after sending the closing request, and that
					// value is what goes back to the caller.
					field.putExtra("isRight", activity.isRight);
					/**
					 * 保存在系统内了
					 */
					SharePrefUtil.saveString(activity.context, "gnpwd", "");
					activity.savedPwd = "";
					Const.isRight =  activity.isRight;
					SharePrefUtil.saveBoolean(activity.context, "ispwd", false);
					SharePrefUtil.saveBoolean(activity.context, "is_boss", false);
					SharePrefUtil.saveBoolean(activity.context, "is_gkb", false);
					SharePrefUtil.saveBoolean(activity.context, "is_xfk", false);
					SharePrefUtil.saveBoolean(activity.context, "is_wmb", false);
					LogUtil.e("lockdebug", "screenlockpwd########"+activity.savedPwd+"isRight#########"+activity.isRight);
					activity.setResult(Activity.RESULT_OK, field);
					activity.finish();
				} else {
					activity.onSetPwdResponse(content.toString());
				}
				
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
		// On failure "gnpwd" is left untouched and "ispwd" is forced on, so only the in-memory
		// password is dropped.
		Const.isRight = false;
		activity.savedPwd = "";
		SharePrefUtil.saveBoolean(activity.context, "ispwd", true);
	}
}
