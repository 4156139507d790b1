/*
 * Shows or hides the model screen's bottom and ranking layouts as the list scrolls, and toggles
 * the grid and list adapters' image flags. A touch scroll records the last visible position. When
 * scrolling goes idle, that position is compared with the new one to tell a downward scroll (bars
 * hidden, flags set) from an upward one (bars shown, flags cleared). Near the top everything is
 * shown; onScroll is empty.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;
import android.widget.AbsListView;

import com.calvilin.lib.BaseFramework.LogUtil;

final class ModelScrollListener implements AbsListView.OnScrollListener {
	/**
	 * The last visible position captured when a finger drag begins; it stays 0 until the first
	 * drag.
	 */
	private int lastVisibleIndex;
	private FaXingQuanModelActivity modelActivity;
	ModelScrollListener(FaXingQuanModelActivity activity){
		modelActivity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both adapters' image-skip flags are cleared on every state change; only an idle stop
		// after scrolling further down sets them again.
		modelActivity.gridAdapter.loading = false;
		modelActivity.listAdapter.imagesLoaded = false;
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
			int visibleIndex = view.getLastVisiblePosition();
			int first = view.getFirstVisiblePosition();
			// Positions 0 and 1 count as the top, where all three layouts are shown whatever the
			// scroll direction.
			if (first == 0 || first == 1) {
				modelActivity.bottomLayout.setVisibility(View.GONE);
				modelActivity.rankingLayout.setVisibility(View.VISIBLE);
				modelActivity.rankLayout.setVisibility(View.VISIBLE);
				modelActivity.gridAdapter.loading = false;
				modelActivity.listAdapter.imagesLoaded = false;
			} else {
				LogUtil.e("scrolled", "scrolled = " + visibleIndex
						+ " first = " + view.getFirstVisiblePosition());
				// E.g. a drag starts with item 10 last visible and the list settles with 14 last
				// visible: 14 > 10 reads as scrolling down. Equal positions take the else branch,
				// which leaves rankingLayout unchanged.
				if (visibleIndex > lastVisibleIndex) {
					modelActivity.bottomLayout.setVisibility(View.GONE);
					modelActivity.rankingLayout.setVisibility(View.GONE);
					modelActivity.gridAdapter.loading = true;
					modelActivity.listAdapter.imagesLoaded = true;
					modelActivity.rankLayout.setVisibility(View.GONE);
				} else {
					modelActivity.gridAdapter.loading = false;
					modelActivity.listAdapter.imagesLoaded = false;
					modelActivity.bottomLayout.setVisibility(View.VISIBLE);
					modelActivity.rankLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
			int visibleIndex = view.getLastVisiblePosition();
			// Touch scroll is reported when the finger starts dragging, so this holds the starting
			// point the idle case compares against.
			lastVisibleIndex = visibleIndex;
			LogUtil.e("lvIndext", "lvIndext = " + lastVisibleIndex);
			break;
		}
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
			break;
		}
		}
	}

}
