/*
 * When the finger lifts, snaps a customer row's horizontal scroll to fully closed or fully open,
 * whichever is nearer.
 */
package com.calvilin.ui.customer.adapter;

import android.view.MotionEvent;
import android.view.View;

final class RowTouchListener implements View.OnTouchListener {

	RowTouchListener(CustomerListAdapter adapter) {
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {

		boolean result = false;

		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:

			CustomerViewHolder holder = (CustomerViewHolder) view.getTag();

			int toolBarVisible = holder.scrollView.getScrollX();

			int toolBarWidth = holder.actionLayout.getWidth();

			// With a 200px action layout, a scroll of 99 goes back to 0, while a scroll of 100 is
			// not below 100 and opens to 200.
			if (toolBarVisible < (toolBarWidth / 2)) {
				holder.scrollView.smoothScrollTo(0, 0);

			} else {
				holder.scrollView.smoothScrollTo(toolBarWidth, 0);

			}

			result = true;

			break;

		default:

			break;
		}

		return result;
	}

}
