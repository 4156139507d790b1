/*
 * Click handler in CustomerAddActivity's photo dialog. It cancels the dialog and starts the system
 * gallery picker, and the chosen image returns to the activity's onActivityResult.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** 头像相册选择的点击监听 */
final class AlbumClickListener implements View.OnClickListener {
	/** 客户添加界面 */
	private CustomerAddActivity activity;
	/** 头像相册选择初始化 */
	AlbumClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		this.activity.photoDialog.cancel(); //取消头像选择提示框
		// Request code 5 marks the album result.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5); //开启相册图片
	}
}
