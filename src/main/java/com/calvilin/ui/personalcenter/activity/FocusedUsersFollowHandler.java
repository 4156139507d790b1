/*
 * Handles the server reply to a follow request from FocusedUsersActivity, marking the row at the
 * activity's selectedPosition as concerned once the server reports status "0"; any other status
 * shows the server's msg.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class FocusedUsersFollowHandler extends AsyncHttpResponseHandler {
	
	private FocusedUsersActivity activity;
	
	FocusedUsersFollowHandler(FocusedUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
		// The dialog is dismissed before the response is checked, so it closes even when
		// a_2.isValid rejects the body and nothing else happens.
		activity.dismissDialog();
		if (a_2.isValid(responseString)) {
			JSONObject jsonObject = JSONObject.parseObject(responseString);
			if (!jsonObject.getString("status").equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
			} else {
				activity.showToast("操作成功");
				// selectedPosition is read when the reply arrives, not when the request was sent,
				// so it must not change while the request is pending.
				activity.adapter.markConcerned(activity.selectedPosition);
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Log.e("FocusedUsersActivity", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
	
}
