package com.calvilin.ui.personalcenter.activity;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

 final class UploadResultListener implements
		UploadListener {
	private EditorInfoFirstActivity activity;

	UploadResultListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUploadResult(int responseCode, String uploadResult) {
		LogUtil.e("onUploadDone", "responseCode###" + responseCode
				+ "onUploadDone#########" + uploadResult);
		// Only responseCode 1 is success, and an empty result then sends no message.
		if (responseCode == 1) {
			if (uploadResult.length() > 0) {
				UploadResult result = JSON.parseObject(uploadResult,
						UploadResult.class);
				activity.photo = "http://" + result.getServer() + "/"
						+ result.getUrl();
				activity.handler.sendEmptyMessage(10);
			}
		} else {
			activity.dismissDialog();
			activity.handler.sendEmptyMessage(11);
			Tool.showToast(activity, "头像上传失败");
		}
	}
}
