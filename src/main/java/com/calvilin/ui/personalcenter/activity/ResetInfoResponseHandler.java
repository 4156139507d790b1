/*
 * Handles the reply to the profile save sent by submitUserInfo, dismissing the progress dialog
 * first. When the body passes the check it is parsed as JSON. A status other than "0" shows msg as
 * a toast and keeps the screen open, while "0" stores the parsed user in Const.user, writes it in
 * the background, toasts and finishes. A failure shows a retry toast.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.userCenter.User;

import org.apache.http.Header;

final class ResetInfoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	private EditorInfoActivity activity;

	ResetInfoResponseHandler(EditorInfoActivity editorInfoActivity) {
		this.activity = editorInfoActivity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		this.activity.dismissDialog();
		User user = null;
		LogUtil.e("PersonDetailsActivity", "statusCode=" + statusCode + "  onSuccess" + content);
		if (a_2.isValid(content)) {
			JSONObject object = JSONObject.parseObject(content);
			if (!object.getString("status").equals("0")) {
				this.activity.showToast(object.getString("msg"));
				Log.e("PersonDetailsActivity", "statusCode=" + statusCode + "  onSuccess" + content);
			} else {
				user = JSON.parseObject(object.getString("data"), User.class);
				if (user != null) {
					Const.user = user;
				}
				// When data parses to null, Const.user keeps the previous user, and that user is
				// still written and the screen still finishes.
				new SaveUserThread(this).start();
				this.activity.showToast("成功");
				this.activity.finish();
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		LogUtil.e("PersonDetailsActivity", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(this.activity, "请求失败，请重试");
		this.activity.dismissDialog();
	}
}
