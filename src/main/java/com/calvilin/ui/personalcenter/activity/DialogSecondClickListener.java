/*
 * The same gallery launch, but on PersonalCenterMainActivity, whose onActivityResult receives the
 * pick under code 5.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 背景图选择框的“相册”按钮：关闭选择框，打开相册选图（请求码 5）
 */
final class DialogSecondClickListener implements View.OnClickListener {

	private PersonalCenterMainActivity activity;

	DialogSecondClickListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the launch, so returning from the gallery finds it
		// dismissed.
		activity.alertDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5);
	}
}
