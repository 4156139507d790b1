/*
 * Closes the photo dialog and, only when external storage is mounted, asks a camera app to write a
 * new picture into EditorInfoFirstActivity.IMAGE_DIR. The generated name lives in the static
 * photoFileName, shared state with the activity, and the capture starts with request code 6.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

/**
 * 点击拍摄照片以后,对话框消失。并且调用相机，准备拍摄
 * */
final class TakePhotoClickListener implements View.OnClickListener {
	private EditorInfoFirstActivity activity;

	TakePhotoClickListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.photoDialog.cancel();
		// 判断是否挂载了SD卡
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			try {
				EditorInfoFirstActivity.photoFileName = "";
				// The name is the current time in milliseconds plus .png, so each capture normally
				// gets its own file.
				EditorInfoFirstActivity.photoFileName = String.valueOf((new Date()).getTime())
						+ ".png";
				File file = EditorInfoFirstActivity.IMAGE_DIR;
				if (!file.exists()) {
					file.mkdirs();
				}
				Intent imageCaptureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri imageUri = Uri.fromFile(new File(file,
						EditorInfoFirstActivity.photoFileName));
				imageCaptureIntent.putExtra("orientation", 0);
				imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				activity.startActivityForResult(imageCaptureIntent, 6);
			} catch (ActivityNotFoundException localActivityNotFoundException) {
			}
		}
	}
}
