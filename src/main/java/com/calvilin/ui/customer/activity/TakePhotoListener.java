/*
 * Starts the camera for a customer photo after closing the photo dialog. Only when external
 * storage is mounted does it name the file after the current time in milliseconds plus ".png" and
 * store that name in the static CustomerEditorActivity.imageFileName. It then makes sure
 * screenshotDir exists and asks the camera to write the image there.
 */
package com.calvilin.ui.customer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

final class TakePhotoListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	TakePhotoListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.photoDialog.cancel();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {                  
	        	CustomerEditorActivity.imageFileName = "";
				CustomerEditorActivity.imageFileName = String.valueOf(new Date().getTime()) + ".png";

				File screenshotDir = CustomerEditorActivity.screenshotDir;
				if (!screenshotDir.exists()){
					screenshotDir.mkdirs();
				}
				
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(new File(screenshotDir, CustomerEditorActivity.imageFileName));
				intent.putExtra( "orientation" , 0) ;
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// The result comes back to the activity's onActivityResult with request code 6. If
				// no app handles the capture intent, the exception is swallowed and nothing is
				// shown.
				activity.startActivityForResult(intent, 6);

	        } catch (ActivityNotFoundException e) {
	        }
		}
	}
}
