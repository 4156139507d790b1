/*
 * Pages through a fixed list of prebuilt views in a ViewPager, using each view itself as its page
 * key so that isViewFromObject is a plain identity check. A page is added to the pager when
 * instantiated and removed by its list position when destroyed; the list is never changed here.
 */
package com.calvilin.ui.setting.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ViewPagerAdapter(List<View> pages, Context act, Handler handler) {
        this.pages = pages;
    }

    @Override
    public final void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(pages.get(position));
        LogUtil.e("viewpager adapter ", "destroyItem  position = " + position);
    }

    @Override
    public final void finishUpdate(View view) {

    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each data-set change
        // instead of keeping the current ones.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(View view, int position) {
        pages.get(position).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewPager) view).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state,
                                   ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public final void startUpdate(View view) {

    }
}
