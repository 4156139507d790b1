/*
 * Caches the two title views and the check icon of one category grid item and is kept as that
 * item's tag.
 */
package com.calvilin.ui.customer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类列表Item的ViewHolder
 */
final class SortViewHolder {

	/** 标题 */
	TextView titleText;
	
	/** 标题 */
	TextView titleAltText;

	/** 选定标记 */
	ImageView checkIcon;

	SortViewHolder(SortAdapter adapter) {
	}
}
