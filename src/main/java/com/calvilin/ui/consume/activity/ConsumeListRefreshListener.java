/*
 * Connects the pull-to-refresh gestures to paging in the list activity.
 */
package com.calvilin.ui.consume.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ConsumeListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	private ConsumeListActivity activity;

	ConsumeListRefreshListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pulling down starts over: page 1, the list emptied on screen at once, both pull
		// directions restored, then a new load.
		this.activity.pageIndex = 1;
		this.activity.consumes.clear();
		this.activity.consumeAdapter.notifyDataSetChanged();
		this.activity.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		this.activity.loadConsumeList();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pulling up loads again with the current pageIndex and keeps the items already shown.
		this.activity.loadConsumeList();
	}
}
