/*
 * On message 0, takes the adapter's current list as the activity's hobbyList and calls
 * syncHobbyText to refresh the hobby text; every other message code is ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

final class CustomerHobbyHandler extends Handler {

	private CustomerHobbyActivity activity;

	CustomerHobbyHandler(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.hobbyList = activity.hobbyAdapter.getList();
				CustomerHobbyActivity.syncHobbyText(activity);
				break;
			default:
				break;
		}
	}
}
