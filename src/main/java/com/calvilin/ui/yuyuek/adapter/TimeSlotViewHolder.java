/*
 * Caches one time-option row's text and check icon for recycling.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TimeSlotViewHolder
{
    TextView timeText;

    ImageView checkIcon;
}
