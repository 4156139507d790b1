/*
 * Holds the three image views of one PictureAdapter grid row; it is stored as the row view's tag
 * for reuse.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.widget.ImageView;

final class PictureViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

    PictureViewHolder(PictureAdapter adapter) {
    }
}
