/*
 * Stands in for this project's com.handmark.pulltorefresh.library.MyScrollView2 (kept beside the
 * PullToRefresh library, which no Maven registry serves; the project's copy is missing). Written
 * from its callers (ui/waimaibao/adapter/GoodsAdapter): a list row's HorizontalScrollView whose
 * content is wider than the row. setDistance(end, start) gives the widths of the menus past the
 * right edge and before the left edge; on release the row settles closed (scrolled to start) or
 * with one menu fully shown, and back() closes it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyScrollView2 extends HorizontalScrollView {

	private int endMenuWidth;
	private int startMenuWidth;
	/** back() came before the first layout, when there was nothing to scroll yet. */
	private boolean backPending;

	public MyScrollView2(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
	}

	public MyScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	/** endMenuWidth: menu past the right edge; startMenuWidth: menu before the left edge (px). */
	public void setDistance(int endMenuWidth, int startMenuWidth) {
		this.endMenuWidth = Math.max(0, endMenuWidth);
		this.startMenuWidth = Math.max(0, startMenuWidth);
	}

	/** Closes the row at once: neither menu shows. */
	public void back() {
		backPending = getWidth() == 0;
		scrollTo(startMenuWidth, 0);
	}

	boolean isMenuOpen() {
		return getScrollX() != startMenuWidth;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (backPending) {
			backPending = false;
			scrollTo(startMenuWidth, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			settle();
		}
		return handled;
	}

	/** Snaps to the nearest of: closed, end menu shown, start menu shown. */
	private void settle() {
		int x = getScrollX();
		int target = startMenuWidth;
		if (endMenuWidth > 0 && x > startMenuWidth + endMenuWidth / 2) {
			target = startMenuWidth + endMenuWidth;
		} else if (startMenuWidth > 0 && x < startMenuWidth / 2) {
			target = 0;
		}
		smoothScrollTo(target, 0);
	}
}
