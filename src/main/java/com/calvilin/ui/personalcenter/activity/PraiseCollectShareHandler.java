/*
 * Reports the reply to a request from PersonalCenterMainActivity as a toast. Status "0" shows a
 * generic success, any other status shows the server's msg, and a network failure shows a retry
 * prompt. The dialog is dismissed on each path before the toast.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

// 赞、分享、收藏
final class PraiseCollectShareHandler extends AsyncHttpResponseHandler {

	private PersonalCenterMainActivity activity;

	PraiseCollectShareHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		activity.dismissDialog();
		JSONObject jsonObject = JSONObject.parseObject(info);
		String status = jsonObject.getString("status");
		if (!status.equals("0")) {
			activity.showToast(jsonObject.getString("msg"));
		} else {
			activity.showToast("成功");
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		Log.e("HttpRequestPraise_collect_share", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}

}
