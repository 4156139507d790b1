/*
 * Receives the result of an upload started for AddYuyuekActivity. On success it parses the JSON
 * body into UploadResult, builds the record URL from its server and url, and stores it on the
 * activity before signalling the activity's handler.
 */
package com.calvilin.ui.yuyuek.activity;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class PicUploadListener implements UploadListener {
	private AddYuyuekActivity addYuyuekActivity;

	PicUploadListener(AddYuyuekActivity addYuyuekActivity) {
		this.addYuyuekActivity = addYuyuekActivity;
	}

	/**
	 * Code 1 means success and posts message 10, which saves the appointment. A successful but
	 * empty result posts nothing. Any other code posts 11.
	 */
	public final void onUploadResult(int responseCode, String result) {
		LogUtil.e("onUploadDone", "responseCode###" + responseCode + "onUploadDone#########" + result);
		if (responseCode == 1) {
			if (result.length() > 0) {
				UploadResult uploadResult = JSON.parseObject(
						result, UploadResult.class);
				LogUtil.i("onUploadDone", "result = " + uploadResult.toString());
				this.addYuyuekActivity.setRecordUrl("http://" + uploadResult.getServer() + "/" + uploadResult.getUrl());
				this.addYuyuekActivity.handler.sendEmptyMessage(10);
			}
		} else {
			this.addYuyuekActivity.handler.sendEmptyMessage(11);
		}
	}
}
