/*
 * Album button in CustomerEditorActivity's photo dialog, taking the same steps AlbumClickListener
 * takes for CustomerAddActivity.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Closes the photo dialog, then opens the album; the picked picture comes back as request 5.
 */
final class PickPhotoListener implements View.OnClickListener {
	private CustomerEditorActivity activity;
	
	PickPhotoListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.photoDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The intent sets no MIME type, so the picker is chosen by the image URI alone.
		activity.startActivityForResult(intent, 5);
	}
}
