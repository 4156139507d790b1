/*
 * Finishes a photo upload for EditorInfoActivity. On success it builds the photo URL from the
 * reply's server and url fields and sends code 10 to the activity's handler; otherwise it
 * dismisses the dialog and sends code 11.
 */
package com.calvilin.ui.personalcenter.activity;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class PhotoUploadListener implements UploadListener {

	private EditorInfoActivity activity;

	PhotoUploadListener(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUploadResult(int responseCode, String responseBody) {
		LogUtil.e("onUploadDone", "responseCode###" + responseCode + "onUploadDone#########" + responseBody);
		// Only responseCode 1 counts as success; with an empty body nothing further is sent.
		if (responseCode == 1) {
			if (responseBody.length() > 0) {
				UploadResult res = JSON.parseObject(responseBody, UploadResult.class);
				// Joined as the http scheme, the server, a slash and the url; neither part is
				// checked for extra or missing slashes.
				activity.photo = "http://" + res.getServer() + "/" + res.getUrl();
				activity.handler.sendEmptyMessage(10);
			}

		} else {
			activity.dismissDialog();
			activity.handler.sendEmptyMessage(11);
		}
	}
}
