/*
 * Supplies a fixed list of pre-built views to a ViewPager. Each page is the view at its position:
 * it is added to the container when instantiated, removed when destroyed, and the view itself
 * serves as the page key.
 */
package com.calvilin.userCenter.flash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 飞出引导适配器
 *
 */
final class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;

    /**
     * The activity argument is not stored; only the list reference is kept, so the page count
     * follows its current size.
     */
    public GuidePagerAdapter(GuideActivity context, List<View> views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

}
