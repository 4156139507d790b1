/*
 * Holds the name text and check icon of one style row for StyleAdapter.
 */
package com.calvilin.ui.consume.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class StyleViewHolder {
	TextView nameText;// 名字
	ImageView checkIcon;// 选中图标
}
