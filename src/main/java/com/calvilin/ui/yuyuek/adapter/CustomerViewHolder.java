/*
 * Holds the looked-up views of one customer row, kept as the row's tag so recycled rows skip
 * findViewById.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

final class CustomerViewHolder
{
    RoundImageView photo;

    TextView mobileText;

    TextView sexText;

    TextView nameText;

    ImageView selectButton;

    RelativeLayout itemLayout;
}
