/*
 * Pages a list of FXQInfo items in a ViewPager, inflating a fresh page per position with the style
 * photo, the stylist avatar and the name title. Pages are added to and removed from the container
 * directly, and the inflated view itself is the key object that isViewFromObject compares. One
 * shared DetailPageClickListener sends avatar and picture taps to the handler given at
 * construction. Because getItemPosition returns POSITION_NONE, every page is rebuilt on
 * notifyDataSetChanged.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class DetailPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Package-visible so DetailPageClickListener can post its messages through it.
     */
    Handler handler;
    private List<FXQInfo> items;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    // 条目的点击事件
    private View.OnClickListener itemClickListener = new DetailPageClickListener(this);

    public DetailPagerAdapter(final List<View> views, final Context context, final Handler handler,
            final List<FXQInfo> items) {
        this.context = context;
        this.handler = handler;
        this.items = items;
        this.handler = handler;

        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageOptionsHolder.displayOptions;
    }

    /**
     * The container is cast to ViewPager here and in instantiateItem, so this adapter must be
     * hosted by a ViewPager.
     */
    @Override
    public final void destroyItem(final View view, final int position, final Object object) {
        ((ViewPager) view).removeView((View) object); // Removes the page from the
        // viewPager
    }

    @Override
    public final void finishUpdate(final View container) {
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public final int getCount() {
        // The count follows the live list size, so a caller that changes items must call
        // notifyDataSetChanged before the pager reads it again.
        return items.size();
    }

    @Override
    public final int getItemPosition(final Object object) {
        // needed in order to be able to call notifyDataSetChanged()
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(final View container, final int position) {
        // Inflating with a null parent means the item layout's root layout attributes are not
        // applied; the page gets default params when added to the pager.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_faxingquan_view_pager_details_items, null);

        ImageView picture = (ImageView) v.findViewById(R.id.faxingquan_details_item_picture);
        ImageView avatar = (ImageView) v.findViewById(R.id.fxq_view_left_userName);
        TextView name = (TextView) v.findViewById(R.id.faxingquan_details_item_title);

        avatar.setOnClickListener(itemClickListener);
        picture.setOnClickListener(itemClickListener);

        ((ViewPager) container).addView(v, 0); // Adds the page to the viewPager
        FXQInfo item = items.get(position);
        // Writes the page index onto the shared FXQInfo; PictureAdapter writes the same field with
        // a flat list index.
        item.p = position;
        name.setText(item.name);

        // The title is blanked whenever the a_2.isValid check on the name returns false.
        if (!a_2.isValid(item.name)) {
            name.setText("");
        }

        // 显示发型图
        imageLoader.displayImage(item.stylephoto, picture, displayOptions);

        // 显示发型师头像
        if (item != null && a_2.isValid(item.photo)) {
            String temp = item.photo;
            if (temp.contains("http")) {
                imageLoader.displayImage(temp, avatar, ImageOptionsHolder.avatarOptions);
            } else {
                imageLoader.displayImage("http://" + item.photo, avatar, ImageOptionsHolder.avatarOptions);
            }
        } else {
            // With no valid photo, an empty URI is passed so the avatar options' empty-URI setting
            // decides what the avatar shows.
            imageLoader.displayImage("", avatar, ImageOptionsHolder.avatarOptions);
        }

        return v;
    }

    @Override
    public final boolean isViewFromObject(final View container, final Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return container == object;
    }

    @Override
    public final void restoreState(final Parcelable state, final ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public final void startUpdate(final View container) {
    }
}
