/*
 * Switches the ViewPagerActivity's sliding menu touch mode as pages are selected: mode 1 on the
 * first page and mode 0 on every other page. Scroll callbacks do nothing.
 */
package com.calvilin.ui.activitys;

import android.support.v4.view.ViewPager;

final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    private ViewPagerActivity activity;

    ViewPagerPageListener(ViewPagerActivity a) {
        this.activity = a;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.getSlidingMenu()
                        .setTouchModeAbove(1);
                break;
            default:
                activity.getSlidingMenu()
                        .setTouchModeAbove(0);
                break;
        }
    }
}
