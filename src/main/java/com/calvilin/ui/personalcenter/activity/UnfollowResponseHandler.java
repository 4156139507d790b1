/*
 * Mirrors FollowResponseHandler for cancelling a follow from FansUsersActivity. On a valid body
 * with status "0" it marks the row at selectedPosition as not followed and lowers
 * Const.fansAddCount by one. A non-zero status only shows the server's msg.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class UnfollowResponseHandler extends AsyncHttpResponseHandler {
	private FansUsersActivity activity;

	UnfollowResponseHandler(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess" + response);
		// The dialog is closed before the body is validated, so it closes whatever the body holds.
		activity.dismissDialog();
		if (a_2.isValid(response)) {
			JSONObject json = JSONObject.parseObject(response);
			if (!json.getString("status").equals("0")) {
				activity.showToast(json.getString("msg"));
				Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess" + response);
			} else {
				activity.showToast("取消关注成功");
				// 修改内存数据状态
				activity.adapter.markUnconcerned(activity.selectedPosition);
				Const.fansAddCount--;
			}
		}
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2, Throwable t) {
		Log.e("FocusedUsersActivity", "failure############" + arg2 + "===" + t.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}

}
