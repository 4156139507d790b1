/*
 * Handles the server reply to the profile save. A status other than "0" shows the server's msg;
 * status "0" parses data into a User, stores it in Const.user when parsing yields one, writes it
 * out on a UserSaveThread, then finishes the activity and jumps back to FaXingQuanModelActivity.
 * Failures show a retry toast.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.userCenter.User;

import org.apache.http.Header;

/**
 * 上传服务器规范解析数据
 * */
 final class UserInfoResponseHandler extends
		AsyncHttpResponseHandler {
	private EditorInfoFirstActivity activity;

	UserInfoResponseHandler(EditorInfoFirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		// The dialog is closed first, so it goes away even when the body is empty or the status
		// reports an error.
		activity.dismissDialog();
		com.calvilin.lib.BaseFramework.LogUtil.e("PersonDetailsActivity", "statusCode="
				+ statusCode + "  onSuccess" + response);
		if (a_2.isValid(response)) {
			JSONObject jsonObject = null;
			jsonObject = JSONObject.parseObject(response);
			if (!jsonObject.getString("status").equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				Log.e("PersonDetailsActivity", "statusCode=" + statusCode
						+ "  onSuccess" + response);
			} else {
			 User user = JSON.parseObject(
			 jsonObject.getString("data"), User.class);
			 if (user != null) {
			 Const.user = user;
			 }
			 // The thread writes whatever Const.user holds when it runs, which is the earlier user
			 // if parsing gave null.
			 new UserSaveThread(this).start();
			 activity.showToast("成功");
			 activity.finish();
			 activity.jumpBefore(FaXingQuanModelActivity.class);
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {

		com.calvilin.lib.BaseFramework.LogUtil.e("PersonDetailsActivity",
				"failure############" + responseString + "==="
						+ throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
