/*
 * Handles the camera option of PersonalCenterMainActivity's dialog: it closes the dialog, names a
 * new PNG file after the current time in milliseconds, and starts the camera app with that file as
 * its output under request code 6.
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

final class PersonalCenterCameraClickListener implements View.OnClickListener {
	
	private PersonalCenterMainActivity activity;
	
	PersonalCenterCameraClickListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog.cancel();
		// Without mounted external storage the tap only closes the dialog.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				PersonalCenterMainActivity.fileName = "";
				// The name lives in the static fileName, so each tap overwrites it; a time of
				// 123456 ms gives "123456.png".
				PersonalCenterMainActivity.fileName = String.valueOf(new Date().getTime()) + ".png";
				File folder = PersonalCenterMainActivity.screenshotDir;
				if (!folder.exists()) {// 如果该文件夹不存在，则进行创建
					folder.mkdirs();// 创建文件夹
				}
				final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 这个是调用相机的intent
				Uri mUri = Uri.fromFile(new File(folder, PersonalCenterMainActivity.fileName));
				intent.putExtra("orientation", 0);// 这里是传输照片方向的
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
				activity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {
				
			}
		}
	}
	
}
