/*
 * Maps the list's two pull gestures onto loadSuggestions, and a pull-down first resets the page
 * cursor.
 */
package com.calvilin.ui.setting.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class SuggestRefreshListener implements OnRefreshListener2 {
	private FragmentSuggestion fragment;
	SuggestRefreshListener(FragmentSuggestion fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.curPage = 1;
		// This leaves only pull-down enabled. parseSuggestList never sets PULL_FROM_END, so
		// pull-up stays off after a pull-down.
		fragment.listView.setMode(Mode.PULL_FROM_START);
		fragment.loadSuggestions();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// curPage already points to the next page after a successful load
		fragment.loadSuggestions();
	}
}
