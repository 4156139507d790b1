/*
 * Camera button of FaXingQuanModelActivity's photo dialog. It names a new .png file in
 * screenshotsDir and creates that directory if needed. It then starts the camera with the file as
 * EXTRA_OUTPUT, so the shot is written there and can be found again through photoFileName when the
 * result arrives.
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

/** 点击拍照按钮事件 */
final class TakePhotoClickListener implements View.OnClickListener{
	private FaXingQuanModelActivity activity;
	TakePhotoClickListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	public final void onClick(View v) {
		activity.alertDialog.cancel();
		// The camera writes to external storage, so nothing is launched unless its state is
		// "mounted"; the dialog is cancelled either way.
		if (Environment.getExternalStorageState().equals("mounted")) {
			try {
				activity.photoFileName = "";
				// The name is the current epoch milliseconds plus ".png" (e.g. 1400000000000.png),
				// so each shot gets a new file name.
				activity.photoFileName = String.valueOf(String.valueOf((new Date()).getTime())) + ".png";
				File fileDir = activity.screenshotsDir;
				// The directory is created on demand, before the file path under it is built.
				if(!fileDir.exists()){
					fileDir.mkdirs();
				}
				//打开手机中的相机
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				//设置拍照后图片保存的本地路径及拍照图片的文件名称
				File photoFile = new File(fileDir,activity.photoFileName);
				// Uri.fromFile gives a file URI of that exact path for the camera app to write to.
				Uri uri = Uri.fromFile(photoFile);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// The result comes back with request code 6, and photoFileName must stay unchanged
				// until then to find the file.
				activity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {return;}
		}
	}
}
