/*
 * Stands in for com.handmark.pulltorefresh.library.PullToRefreshListView (the Android-PullToRefresh
 * library, which no Maven registry serves). Written from this project's callers: a pull-to-refresh
 * ListView. Its pull labels sit in the ListView as one header and one footer, so the callers' own
 * rows and headers start at list position 1.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}

	@Override
	protected void placeViews(ListView list, View startIndicator, View endIndicator) {
		list.addHeaderView(wrap(startIndicator), null, false);
		// The footer is added here in the constructor, ahead of any footer a caller adds; the
		// library adds its footer only when the adapter is set.
		list.addFooterView(wrap(endIndicator), null, false);
		addView(list, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** A FrameLayout takes no height while its label is GONE, so a hidden label leaves no gap. */
	private static View wrap(View indicator) {
		FrameLayout frame = new FrameLayout(indicator.getContext());
		frame.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return frame;
	}
}
