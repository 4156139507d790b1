/*
 * Posted by ScrollTouchListener to show the footer and smoothly scroll the details view back to
 * its top.
 */
package com.calvilin.ui.taofaxing.activity;

final class ResetScrollRunnable implements Runnable {
	private ScrollTouchListener touchListener;

	ResetScrollRunnable(ScrollTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public final void run() {
		// The value 0 is View.VISIBLE.
		this.touchListener.activity.viewHolder.footerLayout.setVisibility(0);
		this.touchListener.activity.viewHolder.scrollView
				.getRefreshableView().smoothScrollTo(0, 0);
	}
}
