/*
 * Turns the upload callback into handler messages for CustomerAddActivity. Code 1 with a non-empty
 * body is parsed as JSON into UploadResult, its server and url are joined into photoPath, and
 * message 1 is sent. Any other code sends -1.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

//头像上传结果监听
final class AvatarUploadResultListener implements UploadListener {

	//客户添加界面
	private CustomerAddActivity activity;

	//客户添加界面
	AvatarUploadResultListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUploadResult(int responseCode, String message) {
		Log.i("appdev", "responseCode###"+responseCode+"message#########"+message);
		if (responseCode == 1) { //成功
			// A success with an empty body sends no message at all.
			if (message.length() > 0) {
				UploadResult result = JSON.parseObject(message, UploadResult.class);
				this.activity.photoPath = "http://" + result.getServer() + "/"
						+ result.getUrl(); //头像的完整地址
				this.activity.handler.sendEmptyMessage(1); //发送头像上传成功的Handler消息
			}
		}else { //失败
			this.activity.handler.sendEmptyMessage(-1); //发送头像上传失败的Handler消息
		}
	}

}
