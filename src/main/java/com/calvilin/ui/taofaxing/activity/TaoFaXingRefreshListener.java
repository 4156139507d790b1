/*
 * Drives paging from the pull-to-refresh list. Pulling down resets to page 1 with hasMore false,
 * so TaoFaXingListResponseHandler replaces allItems. Pulling up sets hasMore and requests the next
 * page, so that page is appended.
 */
package com.calvilin.ui.taofaxing.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TaoFaXingRefreshListener implements
		PullToRefreshBase.OnRefreshListener2 {
	private TaoFaXingActivity activity;

	TaoFaXingRefreshListener(TaoFaXingActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		activity.pageNumber = 1;
		activity.hasMore = false;
		activity.loadRemoteCollect();
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		activity.hasMore = true;
		activity.pageNumber++;
		activity.loadRemoteCollect();
	}
}
