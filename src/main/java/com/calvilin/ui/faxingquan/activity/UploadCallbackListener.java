package com.calvilin.ui.faxingquan.activity;

import com.alibaba.fastjson.JSON;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.customer.upload.UploadListener;
import com.calvilin.ui.customer.upload.UploadResult;

final class UploadCallbackListener implements UploadListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	UploadCallbackListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}
	@Override
	public void onUploadResult(final int responseCode, final String response) {
		LogUtil.e("onUploadDone", "responseCode###" + responseCode + "onUploadDone#########"
				+ response);
		if (responseCode == 1) {

			// A code of 1 with an empty body sends no message at all.
			if (response.length() > 0) {
				UploadResult ur = JSON.parseObject(response,
						UploadResult.class);
				LogUtil.e("onUploadDone", "result = "
						+ ur.toString());
				// statusText is set before message 10 is sent, so the handler of 10 already sees
				// the new address.
				uploadActivity.statusText = "http://" + ur.getServer() + "/" + ur.getUrl();
				uploadActivity.uiHandler.sendEmptyMessage(10);
			}
		} else {
			uploadActivity.uiHandler.sendEmptyMessage(11);
		}
	}

}
