/*
 * Handles an upload result for the add activity. The same callback serves both the photo and the
 * recording; the saving flag decides which path field gets the built address and which failure
 * message is shown.
 */
package com.calvilin.ui.consume.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class UploadCallbackHandler implements UploadListener {

	private ConsumeAddActivity activity;

	UploadCallbackHandler(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUploadResult(int responseCode, String result) {
		Log.i("dev_user", "responseCode###" + responseCode + "message#########" + result);
		// Only code 1 with a non-empty body counts as success; code 1 with an empty body posts no
		// message at all.
		if (responseCode == 1) {
			if (result.length() > 0) {
				UploadResult uploadResult = JSON.parseObject(result, UploadResult.class);
				if (this.activity.saving) {
					this.activity.recordingPath = "http://" + uploadResult.getServer() + "/" + uploadResult.getUrl();
				} else {
					this.activity.stylePhotoPath = "http://" + uploadResult.getServer() + "/" + uploadResult.getUrl();
				}
				// Message 100 then either submits the form or shows the photo, depending on
				// saving.
				this.activity.uiHandler.sendEmptyMessage(100);
			}
		} else {
			// Message 0 hides the progress dialog; a failed save also clears the saving flag.
			this.activity.uiHandler.sendEmptyMessage(0);
			if (this.activity.saving) {
				Tool.showToast(this.activity, "数据保存失败");
				this.activity.saving = false;
			} else {
				Tool.showToast(this.activity, "头像上传失败");
			}
		}
	}
}
