/*
 * Connects pull gestures to paging in ConsumerListActivity. Pulling down resets curPage to 1,
 * empties customers, refreshes the adapter and restores both directions before reloading. Pulling
 * up simply fetches curPage, which showList already advanced past the last page loaded.
 */
package com.calvilin.ui.consume.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ConsumerRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private ConsumerListActivity activity;

	ConsumerRefreshListener(ConsumerListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.curPage = 1;
		this.activity.customers.clear();
		this.activity.adapter.notifyDataSetChanged();

		this.activity.m_pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		this.activity.fetchList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.fetchList();
	}
}
