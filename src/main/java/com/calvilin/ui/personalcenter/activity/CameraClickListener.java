/*
 * Closes the photo options dialog and, when external storage is mounted, launches a camera app.
 * The app writes a PNG named after the current time in milliseconds into
 * EditorInfoActivity.screenshotDir. The file name is kept in the static
 * EditorInfoActivity.cameraFileName, and the result returns to the activity under request code 6
 * (0x6).
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;
import java.util.Date;

final class CameraClickListener  implements OnClickListener{

	private EditorInfoActivity activity ;
	CameraClickListener(EditorInfoActivity activity){
		this.activity= activity;
	}

	@Override
	public final void onClick(View v) {
		
		activity.optionsDialog.cancel();
		
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// If no camera app is installed, the ActivityNotFoundException is swallowed and
			// nothing opens.
			try{
				EditorInfoActivity.cameraFileName="";
				EditorInfoActivity.cameraFileName = new Date().getTime() + ".png";
				File destDir = EditorInfoActivity.screenshotDir;
				if (!destDir.exists()) {
					// The directory is created first because the camera app writes into it through
					// EXTRA_OUTPUT.
					destDir.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(new File(destDir, EditorInfoActivity.cameraFileName));
				intent.putExtra("orientation", 0);
		    	intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		    	activity.startActivityForResult(intent, 0x6);
			}catch(ActivityNotFoundException e){
			}
		}
	}

}
