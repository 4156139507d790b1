/*
 * Handles the reply to the logout request from PersonalCenterMainActivity. On status "0" it
 * removes the serialized user file, stores islogin as false, clears the shared login fields in
 * Const and the username, password and UserGlobalInfo values kept by UILApplication, then moves to
 * FaXingQuanModelActivity and finishes the current screen. Any other status only shows the server
 * msg and leaves the login state intact.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;

import org.apache.http.Header;

final class PersonalCenterLogoutHandler extends AsyncHttpResponseHandler {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterLogoutHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		Log.e("HttpRequestPersonDetails", "statusCode=" + statusCode + "  onSuccess   getinfo" + responseString);
		activity.dismissDialog();
		JSONObject jsonObject;
		jsonObject = JSONObject.parseObject(responseString);
		if (!jsonObject.getString("status").equals("0")) {
			activity.showToast(jsonObject.getString("msg"));
		} else {
			activity.showToast("已退出");
			SerializableUtil.deleteFile();
			SharePrefUtil.saveBoolean(activity.getThis(), "islogin", false);
			Const.user = null;
			Const.isLoagin = false;
			// currentClickP is reset to -1 along with the user fields, so no earlier selection
			// index survives into the logged-out state.
			Const.currentClickP = -1;
			UILApplication.getInstance().delValue("username");
			UILApplication.getInstance().delValue("password");
			UILApplication.getInstance().delValue("UserGlobalInfo");
			// All login state is cleared before the jump, so the next screen starts after every
			// reset above has run.
			activity.jumpBefore(FaXingQuanModelActivity.class);
			activity.finish();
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
