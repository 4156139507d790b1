/*
 * Maps the list's two pull gestures to post requests. Pull-down resets curPage to 1 with isLoading
 * false, so PostListHandler replaces the list. Pull-up sets isLoading and advances curPage, for
 * example from 1 to 2, so the page is appended.
 */
package com.calvilin.ui.personalcenter.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 下拉刷新、上拉加载更多
final class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	private PersonalCenterMainActivity activity;

	RefreshListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.curPage = 1;
		activity.isLoading = false;
		activity.requestStyleList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.isLoading = true;
		activity.curPage++;
		activity.requestStyleList();
	}

}
