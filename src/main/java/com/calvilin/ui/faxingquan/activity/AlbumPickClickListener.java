/*
 * Album button of FaXingQuanUpLoadActivity's picture dialog. It closes the dialog before opening
 * the gallery.
 */
package com.calvilin.ui.faxingquan.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class AlbumPickClickListener implements View.OnClickListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	AlbumPickClickListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	// 点击相册，选择一张图片，结果以请求码5返回后去裁剪
	@Override
	public void onClick(View v) {
		uploadActivity.dialog.cancel();
		// If no app can pick, ActivityNotFoundException is swallowed, so the dialog stays closed
		// and nothing opens.
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			uploadActivity.startActivityForResult(intent, 5);
		} catch (ActivityNotFoundException e) {
		}
	}

}
