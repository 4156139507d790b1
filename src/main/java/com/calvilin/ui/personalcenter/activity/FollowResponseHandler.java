/*
 * Processes the reply to a follow request from FansUsersActivity. Only a valid body with status
 * "0" changes state. In that case the row at selectedPosition is marked as followed in the
 * adapter's in-memory list, and the global Const.fansAddCount is raised by one.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class FollowResponseHandler extends AsyncHttpResponseHandler {
	private FansUsersActivity activity;

	FollowResponseHandler(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess"
				+ response);
		activity.dismissDialog();
		if (a_2.isValid(response)) {
			JSONObject json = JSONObject.parseObject(response);
			if (!json.getString("status").equals("0")) {
				activity.showToast(json.getString("msg"));
				Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess"
						+ response);
			} else {
				activity.showToast("加关注成功");
				// 修改内存数据状态
				activity.adapter.markConcerned(activity.selectedPosition);
				// UnfollowResponseHandler lowers the same counter, so it holds the net change. Two
				// follows and one unfollow leave it one above where it started.
				Const.fansAddCount++;
			}
		}
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable t) {
		Log.e("FocusedUsersActivity", "failure############" + arg2 + "===" + t.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}

}
