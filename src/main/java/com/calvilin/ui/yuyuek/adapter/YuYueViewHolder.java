/*
 * Caches the views of one appointment row; the adapter stores it as the row's tag and rebinds its
 * fields on every getView.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class YuYueViewHolder
{
	public TextView aheadText;

	public TextView appointTime;

	public ImageView actionIcon;

	public TextView nameText;

	public ImageView urgentIcon;

	public TextView playButton;

	public TextView mobileText;

	public TextView appointText;

	public RelativeLayout itemLayout;

	public ImageView statusIcon;
}
