/*
 * Click handler that closes FaXingQuanModelActivity's alertDialog, the same dialog whose other
 * buttons take a photo or pick one from the album.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

/**
 * 取消对话框
 * 
 */
final class PhotoDialogCancelListener implements View.OnClickListener{

	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	/**
	 * 构造方法
	 * @param activity
	 */
	PhotoDialogCancelListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	/**
	 * cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
	 */
	@Override
	public void onClick(View v) {
		activity.alertDialog.cancel();
		
	}

}
