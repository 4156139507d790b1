/*
 * Caches the name view of one hobby grid item and is stored as that item's tag.
 */
package com.calvilin.ui.customer.adapter;

import android.widget.TextView;

/**
 * 标签列表Item的ViewHolder
 */
final class HobbyViewHolder {

	/** 标题 */
	TextView nameText;

	HobbyViewHolder(HobbyAdapter adapter) {
	}
}
