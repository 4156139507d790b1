/*
 * Shows FXQInfo style photos as a grid of rows with three images each. The row count is
 * items.size() divided by 3, rounded up. Each row view is reused through a PictureViewHolder, and
 * every getView call sizes the three images to about a third of the screen width. Unless loading
 * is set, it binds the items at position*3, +1 and +2, hiding slots past the end. Each bound image
 * carries its FXQInfo under a per-slot tag key that PictureClickListener reads to open the detail
 * pager.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 发型圈
 */
public final class PictureAdapter extends BaseAdapter {

    // 为true时不加载图片
    public boolean loading = false;

    // 图片view参数
    private LinearLayout.LayoutParams imageParams = null;

    // context
    Context context;

    /**
     * Public and read by PictureClickListener, which copies the whole list into Const.listAll.
     */
    public List<FXQInfo> items;

    // imgLoader
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    // imgview点击事件
    private View.OnClickListener clickListener = new PictureClickListener(this);

    public PictureAdapter(final Context context, final List<FXQInfo> items) {
        this.context = context;
        this.items = items;

        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageOptionsHolder.displayOptions;
    }

    /**
     * Every run of digits followed by ".jpg" gets an "s" in front, e.g. "photos/123.jpg" becomes
     * "photos/s123.jpg"; URLs with other extensions come back unchanged.
     */
    private static String toThumbnailUrl(final String url) {
        return url.replaceAll("(\\d+\\.jpg)", "s$1");
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // Rows round up: 7 items give 7/3+1 = 3 rows, 6 items give 2, and 0 items give 0.
        return items.size() % 3 == 0 ? items.size() / 3 : items.size() / 3 + 1;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        PictureViewHolder holder = null;
        View v = convertView;

        if (v == null) {
            holder = new PictureViewHolder(this);
            v = LayoutInflater.from(context).inflate(R.layout.activity_faxingquan_view_pager_details_pictures, null);

            holder.firstImage = (ImageView) v.findViewById(R.id.faxingquan_details_pictrue);
            holder.thirdImage = (ImageView) v.findViewById(R.id.faxingquan_details_pictrue3);
            holder.secondImage = (ImageView) v.findViewById(R.id.faxingquan_details_pictrue2);

            v.setTag(holder);
        } else {
            holder = (PictureViewHolder) v.getTag();
        }

        // 设置imageView大小
        imageParams = (LinearLayout.LayoutParams) holder.firstImage.getLayoutParams();
        // The width is the screen width less 2 pixels, split three ways, and the height is 5/4 of
        // that; e.g. 1080 gives 359 by 448. All three images share this one LayoutParams object.
        imageParams.width = (PhoneInfoUtil.widthPixels - 2) / 3;
        imageParams.height = imageParams.width * 5 / 4;
        holder.firstImage.setLayoutParams(imageParams);
        holder.secondImage.setLayoutParams(imageParams);
        holder.thirdImage.setLayoutParams(imageParams);

        // While loading is true, visibility, tags and images are left untouched, so a reused row
        // keeps whatever it showed last.
        if (!loading) {
            final int count = items.size();
            final ImageView[] images = {holder.firstImage, holder.secondImage, holder.thirdImage};
            for (int i = 0; i < 3; i++) {
                // Slots past the list end in the last row are made INVISIBLE rather than GONE, so
                // the remaining images keep their place.
                if (position * 3 + i >= count) {
                    images[i].setVisibility(View.INVISIBLE);
                    continue;
                }
                images[i].setVisibility(View.VISIBLE);

                final FXQInfo info = items.get(position * 3 + i);
                // The flat list index is stored so the click listener can pass it as the detail
                // screen's "item" extra.
                info.p = position * 3 + i;
                LogUtil.e("FaXingQuanModlePictureAdapter", "info.p=====" + info.p);
                switch (i) {
                    case 0:
                        holder.firstImage.setTag(R.id.view_tag_key_0, info);
                        imageLoader.displayImage(toThumbnailUrl(info.stylephoto), holder.firstImage, displayOptions);
                        break;
                    case 1:
                        holder.secondImage.setTag(R.id.view_tag_key_1, info);
                        imageLoader.displayImage(toThumbnailUrl(info.stylephoto), holder.secondImage, displayOptions);
                        break;
                    case 2:
                        holder.thirdImage.setTag(R.id.view_tag_key_2, info);
                        imageLoader.displayImage(toThumbnailUrl(info.stylephoto), holder.thirdImage, displayOptions);
                        break;
                }
            }
        }

        LogUtil.e("picture adapter ", "getview  p = " + position);
        // Listeners are set on every call, including loading mode; a slot that was never bound has
        // no tag, so PictureClickListener ignores its taps.
        holder.firstImage.setOnClickListener(clickListener);
        holder.secondImage.setOnClickListener(clickListener);
        holder.thirdImage.setOnClickListener(clickListener);

        return v;
    }

}
