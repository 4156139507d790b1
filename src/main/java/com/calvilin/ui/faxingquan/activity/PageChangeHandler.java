/*
 * Switches FaXingQuanModelActivity's pagerView to the page index carried in msg.what; a message
 * with what 2 selects the third page.
 */
package com.calvilin.ui.faxingquan.activity;

import android.os.Handler;
import android.os.Message;

final class PageChangeHandler extends Handler {

	private FaXingQuanModelActivity activity;
	PageChangeHandler(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.pagerView.setCurrentItem(msg.what);
		super.handleMessage(msg);
	}
}
