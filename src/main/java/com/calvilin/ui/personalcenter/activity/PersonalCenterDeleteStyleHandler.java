/*
 * Handles the reply to deleting a style from PersonalCenterMainActivity: status "0" removes the
 * entry at selectedPosition from fxqList and refreshes the adapter, status "99" calls
 * TitleBar.autoLogin with the activity's handler, and any other status shows the server msg.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

final class PersonalCenterDeleteStyleHandler extends AsyncHttpResponseHandler {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterDeleteStyleHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		Log.e("HttpRequestDeleteStyle", "statusCode=" + statusCode + "  onSuccess   getinfo" + responseString);
		activity.dismissDialog();
		JSONObject jsonObject;
		// Unlike the other reply handlers here, the body is parsed without an a_2.isValid check
		// first.
		jsonObject = JSONObject.parseObject(responseString);
		if (!jsonObject.getString("status").equals("0") && !jsonObject.getString("status").equals("99")) {
			activity.showToast(jsonObject.getString("msg"));
		} else {
			if (jsonObject.getString("status").equals("99")) {
				Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
				TitleBar.autoLogin(activity, activity.handler);
			} else {
				activity.showToast("删除成功");
				// The removal uses selectedPosition, so the reset to -1 has to come after it; the
				// adapter refresh follows the removal so the list view matches fxqList.
				activity.fxqList.remove(activity.selectedPosition);
				activity.adapter.notifyDataSetChanged();
				activity.selectedPosition = -1;
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Log.e("HttpRequestDeleteStyle", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
	
}
