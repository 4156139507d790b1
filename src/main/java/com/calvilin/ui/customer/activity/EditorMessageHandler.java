/*
 * Handles messages for the editor screen. Message 0 closes the upload dialog, message 1 closes it
 * as well and swaps the photo placeholder for the image at picPath, and any other value is
 * ignored.
 */
package com.calvilin.ui.customer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 消息处理
 */
final class EditorMessageHandler extends Handler {
	private CustomerEditorActivity act;
	

	EditorMessageHandler(CustomerEditorActivity activity) {
		this.act = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (act.uploadDialog != null) {
				act.uploadDialog.cancel();
			}

			break;
		case 1:
			if (act.uploadDialog != null) {
				act.uploadDialog.cancel();
			}
			
			act.photoLayout.setVisibility(View.GONE);
			act.avatarView.setVisibility(View.VISIBLE);
			
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// inSampleSize 2 decodes at half the width and height, a quarter of the pixels, so a
			// 4000×3000 file becomes 2000×1500.
			opt.inSampleSize = 2;
			Bitmap bmp = BitmapFactory.decodeFile(act.picPath, opt);
			act.avatarView.setImageBitmap(bmp);
			
			break;
		default:
			break;
		}
	}
	
	
}
