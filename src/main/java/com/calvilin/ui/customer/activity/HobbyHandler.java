/*
 * On message 0, copies the hobby adapter's list into the activity's hobbies and refreshes the text
 * through updateHobbyText; other messages are ignored.
 */
package com.calvilin.ui.customer.activity;

import android.os.Handler;
import android.os.Message;

final class HobbyHandler extends Handler {
	private CustomerHobbyActivity activity;
	
	HobbyHandler(CustomerHobbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hobbies = activity.hobbyAdapter.getList();
			CustomerHobbyActivity.updateHobbyText(activity);
			break;
		}
	}
}
