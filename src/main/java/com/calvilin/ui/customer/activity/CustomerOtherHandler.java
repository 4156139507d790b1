/*
 * On message 0, copies the hobby adapter's list into the activity's hobbies and refreshes the text
 * through syncHobbyText; other messages are ignored.
 */
package com.calvilin.ui.customer.activity;

import android.os.Handler;
import android.os.Message;

final class CustomerOtherHandler extends Handler {
	private CustomerOtherActivity activity;
	
	CustomerOtherHandler(CustomerOtherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hobbies = activity.hobbyAdapter.getList();
			CustomerOtherActivity.syncHobbyText(activity);
			break;
		}
	}
}
