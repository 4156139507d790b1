/*
 * Reports an avatar upload result to CustomerEditorActivity. On success it stores the photo URL
 * and posts message 1 to the activity's handler. Otherwise it posts message 0 and shows a failure
 * toast.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class AvatarUploadHandler implements UploadListener {
	private CustomerEditorActivity activity;
	
	AvatarUploadHandler(CustomerEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onUploadResult(int responseCode, String message) {
		Log.i("devuser", "responseCode###" + responseCode + "message#########" + message);
		// Only code 1 counts as success. If that success carries an empty message, nothing is
		// stored and no message is posted.
		if (responseCode == 1) {
			if (message.length() > 0){
				UploadResult result = JSON.parseObject(message, UploadResult.class);
				activity.photoUrl = "http://" + result.getServer() + "/" + result.getUrl();
				activity.handler.sendEmptyMessage(1);
			}
        } else {
        	activity.handler.sendEmptyMessage(0);
            // 上传结果在上传线程回调，提示放到主线程
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Tool.showToast(activity, "头像上传失败");
                }
            });
        }
	}
}
