/*
 * Caches one category row's name, count and check icon for GoodsSortAdapter.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsSortHolder {
	/** 分类名称 */
	TextView nameText;
	/** 数量 */
	TextView countText;
	/** 选中图标 */
	ImageView checkIcon;

	GoodsSortHolder(GoodsSortAdapter adapter) {
	}
}
