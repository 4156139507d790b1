/*
 * Album button of FaXingQuanModelActivity's photo dialog. It closes the dialog and starts an image
 * picker whose result returns under PICK_PICTURE.
 */
package com.calvilin.ui.faxingquan.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** 点击从相册选择按钮事件 */
final class PickAlbumClickListener implements View.OnClickListener{
	private FaXingQuanModelActivity activity;
	PickAlbumClickListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	public final void onClick(View v) {
		activity.alertDialog.cancel();
		// The picked picture comes back with request code 5 (PICK_PICTURE) and goes on to the crop.
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, FaXingQuanModelActivity.PICK_PICTURE);
		} catch (ActivityNotFoundException e) {return;}
	}
}
