/*
 * Snaps a swiped record row when the finger lifts (action 1, ACTION_UP). Scrolling less than half
 * the action layout's width closes the row; more opens it fully. With a 200 px action layout, 80
 * px closes it and 120 px opens it. Only that event is consumed.
 */
package com.calvilin.ui.consume.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	ScrollTouchListener(ConsumeListAdapter adapter){
	}

	@Override
	public final boolean onTouch(View view, MotionEvent action) {
		boolean isHandle = false;
		int position;
		switch (action.getAction()) {

		case 1:
			isHandle = true;
			final ConsumeViewHolder viewHolder = (ConsumeViewHolder) view.getTag();
			position = viewHolder.scrollView.getScrollX();
			final int midle = viewHolder.actionLayout.getWidth() / 2;
			if (position < midle) {
				viewHolder.scrollView.smoothScrollTo(0, 0);//平滑地滚到指定位置
			} else {
				viewHolder.scrollView.smoothScrollTo(viewHolder.actionLayout
						.getWidth(), 0);
			}
			break;
		}
		return isHandle;
	}

}
