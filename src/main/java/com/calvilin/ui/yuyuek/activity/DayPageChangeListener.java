/*
 * Reacts when a page is selected in the YuYKongActivity day pager. It updates the title count for
 * the new position and loads the date of the matching dateList entry. Scroll callbacks are
 * ignored.
 */
package com.calvilin.ui.yuyuek.activity;

import android.support.v4.view.ViewPager;

import com.calvilin.ui.yuyuek.bean.Bean;

/**
 * 监听天数ViewPager的页面切换
 */
final class DayPageChangeListener implements ViewPager.OnPageChangeListener {
	private YuYKongActivity activity;

	DayPageChangeListener(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.hideTitleCount(position);
		// The page index is used directly as the dateList index, so the two lists must stay
		// aligned.
		activity.loadDate(((Bean) activity.dateList.get(position)).date);
	}
}
