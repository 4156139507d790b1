/*
 * Closes the activity's picker dialog and, if external storage is mounted, asks a camera app to
 * write a new photo into the activity's screenshots directory. The file name is kept in the static
 * tempPath so the activity can find the picture after the capture returns.
 */
package com.calvilin.ui.consume.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

final class CameraCaptureClickListener implements View.OnClickListener {

	private ConsumeAddActivity activity;

	CameraCaptureClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.dialog.cancel();
		String status = Environment.getExternalStorageState();
		// When storage is not mounted, only the dialog closes and no camera is started.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			try {
				ConsumeAddActivity.tempPath = "";
				// The name is the current epoch milliseconds plus ".png", so each capture gets a
				// fresh file name.
				ConsumeAddActivity.tempPath = String.valueOf(new Date().getTime()) + ".png";
				File savePath = ConsumeAddActivity.screenshotsDir;
				if (!savePath.exists()) {
					savePath.mkdirs();
				}
				Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
				// 指定调用相机拍照后照片的储存路径
				Uri imageUri = Uri.fromFile(new File(savePath, ConsumeAddActivity.tempPath));
				captureIntent.putExtra("orientation", 0);
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// Request code 6 identifies this capture when the result comes back to the
				// activity; if no camera app exists, the exception is swallowed and nothing else
				// happens.
				this.activity.startActivityForResult(captureIntent, 6);
			} catch (ActivityNotFoundException e) {
			}
		}
	}
}
