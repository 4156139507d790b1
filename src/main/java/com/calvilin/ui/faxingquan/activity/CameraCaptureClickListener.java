/*
 * Opens the system camera so a new photo is written straight into the upload screen's screenshot
 * directory. On click it closes the upload dialog and, only when external storage is mounted,
 * builds a timestamped ".png" name in the shared static photoFileName. It then makes sure the
 * directory exists and starts the capture for a result tagged 6, so the activity can later find
 * the photo by that name.
 */
package com.calvilin.ui.faxingquan.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

final class CameraCaptureClickListener implements View.OnClickListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	CameraCaptureClickListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	// 点击拍照，调用系统相机
	@Override
	public void onClick(View v) {
		// The dialog closes first, so it goes away even when storage is not mounted and nothing
		// else happens.
		uploadActivity.dialog.cancel();
		String status = Environment.getExternalStorageState();

		if (status.equals(Environment.MEDIA_MOUNTED)) {
			// If no app can handle the capture intent, the ActivityNotFoundException is swallowed
			// and the click has no further effect.
			try {
				FaXingQuanUpLoadActivity.photoFileName = "";
				// The name is reset and then set to epoch milliseconds, e.g. a time of 123456789
				// ms gives "123456789.png".
				FaXingQuanUpLoadActivity.photoFileName += String.valueOf(new Date().getTime()) + ".png";

				File screenshotDir = FaXingQuanUpLoadActivity.screenshotFile;

				if (!screenshotDir.exists()) {
					screenshotDir.mkdirs();
				}

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(screenshotDir, FaXingQuanUpLoadActivity.photoFileName);
				Uri imageUri = Uri.fromFile(file);

				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

				uploadActivity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

}
