/*
 * Receives each location fix from the location SDK and hands its address text to
 * FaXingQuanUpLoadActivity for display.
 */
package com.calvilin.ui.faxingquan.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/** 定位结果：把地址交给上传页面显示 */
final class FaXingQuanLocationListener implements BDLocationListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	FaXingQuanLocationListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is skipped, so the address already shown stays as it was.
		if (location != null) {
			uploadActivity.showLocation(location.getAddrStr());
		}
	}

}
