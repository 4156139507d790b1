/*
 * Stands in for this project's com.handmark.pulltorefresh.library.PullToRefreshMenuListView (kept
 * beside the PullToRefresh library, which no Maven registry serves; the project's copy is
 * missing). Written from its callers (ui/waimaibao GoodsListActivity, CustomerGoodsListActivity):
 * a PullToRefreshListView whose rows swipe sideways to show a menu. A row whose children reach
 * past its right edge (the menu) follows a horizontal drag and settles open or closed; rows that
 * scroll themselves (MyScrollView2) do their own swiping. Touching one row closes the others.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshMenuListView extends PullToRefreshListView {

	public PullToRefreshMenuListView(Context context) {
		super(context);
	}

	public PullToRefreshMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new SwipeRowListView(context, attrs);
	}

	/** The ListView inside: moves a row's menu into sight on a sideways drag. */
	static final class SwipeRowListView extends ListView {
		private final int touchSlop;
		private float downX, downY;
		private View row;
		private int rowStartScroll;
		private boolean swiping;

		SwipeRowListView(Context context, AttributeSet attrs) {
			super(context, attrs);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
			// A recycled row comes back closed.
			setRecyclerListener(new AbsListView.RecyclerListener() {
				@Override
				public void onMovedToScrapHeap(View view) {
					view.scrollTo(0, 0);
				}
			});
		}

		/** The caller's row under (x, y), or null over headers, footers and empty space. */
		private View rowAt(float x, float y) {
			int position = pointToPosition((int) x, (int) y);
			if (position == INVALID_POSITION || position < getHeaderViewsCount()
					|| position >= getCount() - getFooterViewsCount()) {
				return null;
			}
			return getChildAt(position - getFirstVisiblePosition());
		}

		/** How far the row's children reach past its right edge. */
		private static int menuWidth(View row) {
			if (!(row instanceof ViewGroup)) {
				return 0;
			}
			ViewGroup group = (ViewGroup) row;
			int right = 0;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				if (child.getVisibility() != GONE) {
					right = Math.max(right, child.getRight());
				}
			}
			return Math.max(0, right + group.getPaddingRight() - group.getWidth());
		}

		private void closeRowsExcept(View keep) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (child == keep) {
					continue;
				}
				if (child.getScrollX() != 0) {
					child.scrollTo(0, 0);
				}
				MyScrollView2 scroller = findScroller(child);
				if (scroller != null && scroller.isMenuOpen()) {
					scroller.back();
				}
			}
		}

		private static MyScrollView2 findScroller(View view) {
			if (view instanceof MyScrollView2) {
				return (MyScrollView2) view;
			}
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int i = 0; i < group.getChildCount(); i++) {
					MyScrollView2 found = findScroller(group.getChildAt(i));
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/** True once a sideways drag on a row with a menu begins. */
		private boolean beginSwipe(MotionEvent ev) {
			if (swiping) {
				return true;
			}
			if (row == null) {
				return false;
			}
			float dx = Math.abs(ev.getX() - downX);
			float dy = Math.abs(ev.getY() - downY);
			if (dy > touchSlop && dy >= dx) {
				// A vertical scroll came first: this touch swipes no row.
				row = null;
				return false;
			}
			if (dx > touchSlop && dx > dy && menuWidth(row) > 0) {
				swiping = true;
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			return false;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
				downY = ev.getY();
				swiping = false;
				row = rowAt(downX, downY);
				rowStartScroll = row != null ? row.getScrollX() : 0;
				closeRowsExcept(row);
			}
			return super.dispatchTouchEvent(ev);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && beginSwipe(ev)) {
				return true;
			}
			return super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int action = ev.getActionMasked();
			if (!swiping && action == MotionEvent.ACTION_MOVE && beginSwipe(ev)) {
				// The list stops treating this touch as a tap or a scroll.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (!swiping) {
				return super.onTouchEvent(ev);
			}
			int width = menuWidth(row);
			if (action == MotionEvent.ACTION_MOVE) {
				int x = rowStartScroll - (int) (ev.getX() - downX);
				row.scrollTo(Math.max(0, Math.min(width, x)), 0);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				row.scrollTo(row.getScrollX() > width / 2 ? width : 0, 0);
				swiping = false;
				row = null;
			}
			return true;
		}
	}
}
