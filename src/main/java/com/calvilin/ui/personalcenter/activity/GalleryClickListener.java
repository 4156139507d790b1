/*
 * Gallery launch for EditorInfoActivity, following the same flow as the other picker listeners;
 * the result reaches that activity's onActivityResult under code 5.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 头像选择框的“相册”按钮：关闭选择框，打开相册选图（请求码 5）
 */
final class GalleryClickListener implements OnClickListener {

	private EditorInfoActivity activity;

	GalleryClickListener(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Cancelled first, so the dialog is gone while the gallery is in front.
		activity.optionsDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5);
	}
}
