/*
 * Reloads CustomerGoodsListActivity from its first page whenever any message reaches this handler;
 * the message's content is not read.
 */
package com.calvilin.ui.waimaibao.activity;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	private CustomerGoodsListActivity activity;

	RefreshHandler(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		CustomerGoodsListActivity.reloadGoods(activity);
		super.handleMessage(msg);
	}
}
