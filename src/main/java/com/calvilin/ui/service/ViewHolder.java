package com.calvilin.ui.service;

import android.widget.ImageButton;
import android.widget.TextView;

/** Wrapper for row data. */
final class ViewHolder {

	/**
	 * Child views of one service_menu_item cell, kept as its view tag.
	 */
	public TextView title;
	public ImageButton icon;
}
