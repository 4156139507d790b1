/*
 * Keeps the host's sliding menu touch mode in step with the image pager: selecting the first page
 * sets mode 1, and any other page sets mode 0. The mode is only set when the fragment's activity
 * is a FaXingQuanMainActivity. Scroll callbacks do nothing.
 */
package com.calvilin.ui.activitys;

import android.support.v4.view.ViewPager;

final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    private ImagePagerFragment fragment;

    PagerPageChangeListener(ImagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        FaXingQuanMainActivity activity = ((FaXingQuanMainActivity) fragment
                .getActivity());
        switch (position) {
            case 0:
                if (fragment.getActivity() instanceof FaXingQuanMainActivity) {
                    activity.getSlidingMenu()
                            .setTouchModeAbove(1);
                }
                break;
            default:
                if (fragment.getActivity() instanceof FaXingQuanMainActivity) {
                    activity.getSlidingMenu()
                            .setTouchModeAbove(0);
                }
                break;
        }
    }
}
