/*
 * Maps the two pull gestures of CustomerGoodsListActivity's list: pulling down restarts from the
 * first page through reloadGoods, and pulling up fetches the next page with requestGoodsList and
 * the current page state.
 */
package com.calvilin.ui.waimaibao.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class PullRefreshListener implements
		OnRefreshListener2 {
	private CustomerGoodsListActivity activity;

	PullRefreshListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		CustomerGoodsListActivity.reloadGoods(activity);
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		activity.requestGoodsList();
	}

}
