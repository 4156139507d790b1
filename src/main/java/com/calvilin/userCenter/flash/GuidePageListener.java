/*
 * Tracks the guide's page changes. The indicator that matches the selected page becomes selected
 * and the others are cleared. Reaching the last page attaches a GuideTouchListener to that page's
 * view.
 */
package com.calvilin.userCenter.flash;

import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePageListener implements ViewPager.OnPageChangeListener {
	GuideActivity activity;

	GuidePageListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		for (int i = 0; i < this.activity.indicatorLayout.getChildCount(); i++) {
			if (i == position) {
				this.activity.indicatorLayout.getChildAt(i).setSelected(true);
			} else {
				this.activity.indicatorLayout.getChildAt(i).setSelected(false);
			}
		}

		// 最后一页时监听触摸
		if (position == this.activity.indicatorLayout.getChildCount() - 1) {
			// With three indicators, the last page is position 2. Each visit there sets a new
			// touch listener, which replaces any earlier one.
			View view = this.activity.pageViews.get(position);
			view.setOnTouchListener(new GuideTouchListener(this));
		}

	}

}
