/*
 * Tracks a drag on the details scroll view by storing the down and latest move positions in the
 * activity's photoIndex fields. On a move with any horizontal change, a downward drag while the
 * view is at the top posts ResetScrollRunnable, and reaching the bottom only logs. It always
 * returns false, so the scroll view still handles the event itself.
 */
package com.calvilin.ui.taofaxing.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	TaoFaXingDetailsActivity activity;

	ScrollTouchListener(TaoFaXingDetailsActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		Log.e("scroll view", "getScrollY---------------getScrollY ="
				+ v.getScrollY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw coordinates are screen-absolute, so A and B stay comparable with the move values
			// even while the view scrolls.
			activity.photoIndexA = (int) event.getRawX();
			activity.photoIndexB = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE: {
			activity.photoIndexC = (int) event.getRawX();
			activity.photoIndexD = (int) event.getRawY();
			Log.e("scroll view", "ACTION_MOVE firstx = " + activity.photoIndexA
					+ " currentx = " + activity.photoIndexC + "  firsty = "
					+ activity.photoIndexB + " currenty = "
					+ activity.photoIndexD);
			// The vertical checks run only when X differs from the down point; a drag with exactly
			// the same raw X does nothing.
			if (activity.photoIndexA != activity.photoIndexC) {
				// Dragging down while already at the top: show the footer and scroll back up
				if (activity.photoIndexD > activity.photoIndexB
						&& v.getScrollY() <= 0) {
					activity.viewHolder.scrollView.post(new ResetScrollRunnable(
							this));
					break;
				}
				if (v.getScrollY() <= 0) {
					Log.e("scroll view", "top---------------top");
					break;
				}
				// Bottom is reached when the child's height is no more than the visible height
				// plus the scroll offset; for example, a 2000 child in an 800 view at scrollY
				// 1200.
				if (activity.viewHolder.scrollView.getChildAt(0)
						.getMeasuredHeight() <= v.getHeight() + v.getScrollY()) {
					Log.e("scroll view", "bottom");
					Log.e(
							"scroll view",
							"view.getMeasuredHeight() = "
									+ activity.viewHolder.scrollView
											.getMeasuredHeight()
									+ ", "
									+ "v.getHeight() = "
									+ v.getHeight()
									+ ", "
									+ "v.getScrollY() = "
									+ v.getScrollY()
									+ ", "
									+ "view.getChildAt(0).getMeasuredHeight() = "
									+ activity.viewHolder.scrollView.getChildAt(0)
											.getMeasuredHeight());
				}
			}
			break;
		}

		default:
			break;
		}
		return false;
	}
}
