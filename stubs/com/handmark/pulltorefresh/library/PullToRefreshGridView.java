/*
 * Stands in for com.handmark.pulltorefresh.library.PullToRefreshGridView (the Android-PullToRefresh
 * library, which no Maven registry serves). Written from this project's callers: a pull-to-refresh
 * GridView; the GridView takes the layout's grid attributes (numColumns, spacing, ...).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		return new GridView(context, attrs);
	}
}
