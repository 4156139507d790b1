/*
 * Hides the gallery's page counter when a message with what 1 arrives; other messages only reach
 * the base Handler.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideHintHandler  extends Handler {
	private BookGalleryActivity activity;
	HideHintHandler(BookGalleryActivity c){
		this.activity = c;
	}
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what == 1){
			activity.pageIndicator.setVisibility(View.GONE);
		}
		super.handleMessage(msg);
	}
}
