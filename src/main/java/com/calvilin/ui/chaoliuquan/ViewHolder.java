/*
 * Holds a grid cell's cover, delete icon and title views, stored as the cell's tag by
 * BookLocalAdapter.
 */
package com.calvilin.ui.chaoliuquan;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView coverImage;
	public ImageView deleteIcon;
	public TextView titleText;
}
