/*
 * Turns an upload result into a message for PersonalCenterMainActivity's handler: code 1 with a
 * body builds tempPath and sends 111, and any other code dismisses the dialog and sends 112.
 */
package com.calvilin.ui.personalcenter.activity;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class PersonalCenterUploadListener implements UploadListener {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterUploadListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadResult(int statusCode, String responseString) {
		LogUtil.e("onUploadDone", "responseCode###" + statusCode + "onUploadDone#########" + responseString);
		if (statusCode == 1) {
			// Code 1 with an empty body sends no message at all.
			if (responseString.length() > 0) {
				UploadResult r =JSON.parseObject(responseString, UploadResult.class);
				activity.tempPath = "http://" + r.getServer() + "/" + r.getUrl();
				activity.handler.sendEmptyMessage(111);
			}
		} else {
			activity.dismissDialog();
			activity.handler.sendEmptyMessage(112);
		}
	}
	
}
