/*
 * Lets other code request a full reload of the list by posting message 0. That message repeats the
 * pull-down reset: page 1, an empty list and both pull directions enabled. Every message,
 * including 0, is then passed on to the base Handler.
 */
package com.calvilin.ui.consume.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ConsumeListHandler extends Handler {

	private ConsumeListActivity activity;

	ConsumeListHandler(ConsumeListActivity topicActivity) {
		this.activity = topicActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				this.activity.pageIndex = 1;
				this.activity.consumes.clear();
				this.activity.consumeAdapter.notifyDataSetChanged();
				this.activity.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
				this.activity.loadConsumeList();
				break;
		}
		super.handleMessage(msg);
	}
}
