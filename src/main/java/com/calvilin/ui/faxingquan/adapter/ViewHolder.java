/*
 * Caches the child views of one FXQListAdapter row, so a reused row view does not look them up
 * again: the left, middle and right layouts, the avatar, the cover and play icon, the text labels
 * and the container.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

final class ViewHolder {
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout middleLayout;
    public RoundImageView avatar;
    public ImageView coverImage;

    public ImageView playIcon;

    public TextView priceText;
    public TextView commentText;
    public TextView likeText;
    public TextView shareText;
    public TextView nameText;
    public TextView distanceText;
    public TextView timeText;
    public TextView durationText;
    public TextView countText;

    public RelativeLayout container;

    ViewHolder(FXQListAdapter adapter) {
    }
}
