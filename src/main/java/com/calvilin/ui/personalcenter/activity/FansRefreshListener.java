/*
 * Turns pull gestures on the fans list into page requests. Pull-down restarts at page 1 and clears
 * loadMore, so the reply replaces the adapter. Pull-up raises the page and sets loadMore, so the
 * reply is appended.
 */
package com.calvilin.ui.personalcenter.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class FansRefreshListener implements OnRefreshListener2 {
	private FansUsersActivity activity;

	FansRefreshListener(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase arg0) {
		activity.page = 1;
		activity.loadMore = false;
		activity.loadFans();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase arg0) {
		activity.loadMore = true;
		activity.page++;
		activity.loadFans();
	}
}
