/*
 * Hides the activity's detailLayout when message 888 arrives, which ImageDetailLoadingListener
 * sends after an image load ends; any other message code is ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ImageDetailHandler extends Handler {
	
	private ImageDetailActivity activity;
	
	ImageDetailHandler(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 888:
			activity.detailLayout.setVisibility(View.GONE);
			break;
		}
	}
	
}
