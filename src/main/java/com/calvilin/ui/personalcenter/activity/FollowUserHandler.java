/*
 * Handles the reply to the follow request. Status 0 shows success and relabels followButton,
 * status 99 starts TitleBar.autoLogin with the activity's handler, and any other status shows the
 * server's msg. A transport failure shows a retry toast instead, and the dialog is dismissed on
 * every path.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

/**
 * Reply handler for following the person shown on the personal center page.
 */
final class FollowUserHandler extends AsyncHttpResponseHandler {
	
	private PersonalCenterMainActivity activity;
	
	FollowUserHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		Log.e("HttpRequestPersonDetails", "statusCode=" + statusCode + "  onSuccess   getinfo" + responseString);
		// Dismissed before parsing so the dialog closes on both status branches.
		activity.dismissDialog();
		JSONObject jsonObject;
		jsonObject = JSONObject.parseObject(responseString);
		// getString returns null when status is missing, so equals throws here; the dialog has
		// already been dismissed by then.
		if (!jsonObject.getString("status").equals("0") && !jsonObject.getString("status").equals("99")) {
			activity.showToast(jsonObject.getString("msg"));
		} else {
			if (jsonObject.getString("status").equals("99")) {
				Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
				// The follow request is not retried here after the auto-login.
				TitleBar.autoLogin(activity, activity.handler);
			} else {
				activity.showToast("成功");
				activity.layout.header.followButton.getText().toString().trim();
				// Defaults to 已关注. The label becomes 相互关注 only when relations is present and
				// concerned is "1".
				activity.layout.header.followButton.setText("已关注");
				if (activity.personInfo.relations != null) {
					// When relations is present, concerned must be non-null, or equals throws.
					if (activity.personInfo.relations.concerned.equals("1")) {
						activity.layout.header.followButton.setText("相互关注");
					} else {
						activity.layout.header.followButton.setText("已关注");
					}
				}
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Log.e("HttpRequestPersonDetails", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
	
}
