/*
 * Handles the reply to a request made from PersonalCenterMainActivity. The dialog is dismissed
 * first; on status "0" the image at activity.picPath is decoded and shown as the header
 * background, and any other status toasts the server's msg. A network failure toasts a retry
 * prompt instead.
 */
package com.calvilin.ui.personalcenter.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

// 请求成功后把本地图片设为主页背景
final class AvatarUploadHandler extends AsyncHttpResponseHandler {

	private PersonalCenterMainActivity activity;

	AvatarUploadHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		Log.e("HttpRequestDeleteStyle", "statusCode=" + statusCode + "  onSuccess   getinfo" + info);
		activity.dismissDialog();
		JSONObject jsonObject = JSONObject.parseObject(info);
		String status = jsonObject.getString("status");
		if (!status.equals("0")) {
			activity.showToast(jsonObject.getString("msg"));
		} else {
			activity.showToast("成功");
			// The bitmap comes from the local picPath file, not from the reply, so picPath must
			// still point at the chosen image when this reply arrives.
			Bitmap loadLocalBitmap = PersonalCenterMainActivity.decodeBitmap(activity, activity.picPath);
			activity.layout.header.backgroundImage.setImageBitmap(loadLocalBitmap);
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		Log.e("HttpRequestDeleteStyle", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
