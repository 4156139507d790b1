/*
 * Bridges pull-to-refresh gestures on FocusedUsersActivity to its loadFocused, setting page and
 * loadMore on the activity before each call.
 */
package com.calvilin.ui.personalcenter.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class FocusedUsersRefreshListener implements OnRefreshListener2 {
	private FocusedUsersActivity activity;

	FocusedUsersRefreshListener(FocusedUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase arg0) {
		// Pull-down restarts at page 1 and rebuilds the adapter. Pull-up raises page before
		// sending and appends the result.
		activity.page = 1;
		activity.loadMore = false;
		activity.loadFocused();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase arg0) {
		activity.loadMore = true;
		// After a pull-down, the first pull-up asks for page 2 and the next one for page 3.
		activity.page++;
		activity.loadFocused();
	}
}
