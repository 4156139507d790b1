/*
 * Holds a row's artwork and selection-icon views so that recycled rows skip repeated lookups.
 */
package com.calvilin.ui.aimeise;

import android.widget.ImageView;

final class ImageViewHolder {
    public ImageView selectedIcon;
    public ImageView image;
}
