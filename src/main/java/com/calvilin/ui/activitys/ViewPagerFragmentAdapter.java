/*
 * Builds one ColorFragment per color resource in pageIds, once, in the constructor, and serves
 * pages from that list. The pager therefore shows five pages in the order red, green, blue, white,
 * black.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private final int[] pageIds = {R.color.red,
            R.color.green, R.color.blue,
            R.color.white, R.color.black};
    /**
     * The list is filled eagerly and kept for the adapter's lifetime, and getItem returns these
     * same instances.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public ViewPagerFragmentAdapter(ViewPagerActivity activity,
                                    FragmentManager fm) {
        super(fm);
        for (int pageId : pageIds) {
            fragments.add(new ColorFragment(pageId));
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
}
