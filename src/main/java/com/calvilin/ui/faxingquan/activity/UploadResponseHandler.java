/*
 * Handles the server reply to the final upload request. Success and failure both dismiss the
 * progress dialog if it is showing. On success, a body passing a_2.isValid is parsed as JSON. A
 * status other than "0" shows the server's msg and leaves the screen open, while "0" shows a
 * success toast, resets selectedPicIndex, sets the global Const.isupload flag and finishes the
 * activity. Failure shows a retry toast.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class UploadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	private FaXingQuanUpLoadActivity uploadActivity;
	UploadResponseHandler(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	
	@Override
	public void onSuccess(int arg0, String response) {
		Log.e("FaXingQuanUpLoadActivity", "statusCode=" + arg0 + "  onSuccess" + response);
		if(null != uploadActivity.progressDialog && uploadActivity.progressDialog.isShowing()){
			uploadActivity.progressDialog.dismiss();
		}
		// A body that fails isValid ends the call silently once the dialog is closed.
		if(com.loopj.android.http.a_2.isValid(response)){
			 
			JSONObject jsObj = JSONObject.parseObject(response);
			String status = jsObj.getString("status");
			// Only the exact string "0" counts as success; e.g. status "1" shows msg and returns.
			if(!status.equals("0")){
				uploadActivity.showToast(jsObj.getString("msg"));
				Log.e("FaXingQuanUpLoadActivity", "statusCode=" + arg0 + "  onSuccess" + response);
				return;
			}
			uploadActivity.showToast("上传成功");
			uploadActivity.selectedPicIndex = 0;
			Const.isupload = true;
			uploadActivity.finish();
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		Log.e("FaXingQuanUpLoadActivity", "failure" + "############" + arg2 + "===" + arg3.getMessage());
		Tool.showToast(uploadActivity, "请求失败，请重试");
		if(null != uploadActivity.progressDialog && uploadActivity.progressDialog.isShowing()){
			uploadActivity.progressDialog.dismiss();
		}
	}

}
