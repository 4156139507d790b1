/*
 * Supplies the image pager's pages. Each page inflates the image item layout, asks the fragment's
 * shared image loader to fetch the URL at that position with the fragment's display options, and
 * passes the page's spinner to a ProgressImageListener. Pages are added to and removed from the
 * ViewPager directly, and the inflated view itself is the key object the pager tracks.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImagePagerAdapter extends PagerAdapter {
    private String[] urls;
    private LayoutInflater inflater;
    private ImagePagerFragment fragment;

    ImagePagerAdapter(ImagePagerFragment f, String[] images,
                      LayoutInflater inflater) {
        this.fragment = f;
        this.urls = images;
        this.inflater = inflater;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final void finishUpdate(View container) {

    }

    @Override
    public final int getCount() {
        // The count is fixed at five rather than taken from urls, so urls must hold at least five
        // entries.
        return 5;
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the view is added to the pager explicitly below.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view,
                false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        ProgressBar spinner = (ProgressBar) imageLayout
                .findViewById(R.id.loading);
        fragment.imageLoader.displayImage(urls[position], imageView,
                fragment.displayOptions, new ProgressImageListener(this,
                        spinner));
        ((ViewPager) view).addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }

}
