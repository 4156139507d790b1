/*
 * Shows a swipeable image pager whose URLs and display options are read from static fields on
 * ImageOptionsHolder when the view is created. onCreateView builds the pager and restores the last
 * page. onActivityCreated runs after it in the lifecycle and attaches a PagerPageChangeListener to
 * the pager created there. When the host is FaXingQuanMainActivity, the sliding menu starts in
 * touch mode 1, and the listener updates that mode as pages change.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ImagePagerFragment extends Fragment {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    private View rootView;
    private ViewPager viewPager;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));
        if (getActivity() instanceof FaXingQuanMainActivity) {
            ((FaXingQuanMainActivity) getActivity()).getSlidingMenu()
                    .setTouchModeAbove(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.image_pager, null);

        String[] urls = ImageOptionsHolder.urls;
        displayOptions = ImageOptionsHolder.displayOptions;

        int pagerPosition = 0;
        if (savedInstanceState != null) {
            // Reads back the page stored by onSaveInstanceState; with no saved bundle, the pager
            // opens on page 0.
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(new ImagePagerAdapter(this, urls, inflater));
        viewPager.setCurrentItem(pagerPosition);

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This must use the same STATE_POSITION key that onCreateView reads back.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }
}
