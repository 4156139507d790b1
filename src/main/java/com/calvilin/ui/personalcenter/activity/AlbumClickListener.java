/*
 * The gallery button of EditorInfoFirstActivity's photoDialog; the picked image returns through
 * that activity's onActivityResult with code 5.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 点击相册以后，弹出框消失，打开相册选图（请求码 5）
 */
final class AlbumClickListener implements View.OnClickListener {
	private EditorInfoFirstActivity activity;

	AlbumClickListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// Cancelled before the launch, so if no app handles ACTION_PICK, the throw comes after the
		// dialog is already gone.
		activity.photoDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5);
	}
}
