/*
 * Handles the reply to a request about the profile's public setting. After the dialog is
 * dismissed, a "0" status flips details.opensns between "0" and "1" and relabels openSnsText to
 * match.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class EditorInfoVisibilityResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	private EditorInfoActivity activity;

	EditorInfoVisibilityResponseHandler(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String responseString) {
		activity.dismissDialog();
		LogUtil.e("PersonDetailsActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);

		if (com.loopj.android.http.a_2.isValid(responseString)) {
			JSONObject jo = JSONObject.parseObject(responseString);
			String status = jo.getString("status");
			// Any other status shows the server's msg and leaves opensns and its label unchanged.
			if (!status.equals("0")) {
				activity.showToast(jo.getString("msg"));
				Log.e("PersonDetailsActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
			} else {
				activity.showToast("操作成功");
				// The flip uses the value held before the request: 0 becomes "1" with label 取消公开,
				// and any other number becomes "0" with label 公开.
				if (Integer.valueOf(activity.details.opensns) == 0) {
					activity.views.openSnsText.setText("取消公开");
					activity.details.opensns = "1";
				} else {
					activity.views.openSnsText.setText("公开");
					activity.details.opensns = "0";
				}
			}
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		LogUtil.e("PersonDetailsActivity", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
