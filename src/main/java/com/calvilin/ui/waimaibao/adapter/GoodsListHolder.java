/*
 * Caches the views of one catalogue row so GoodsListAdapter looks them up only once per inflated
 * view.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GoodsListHolder {
	/** 图片 */
	ImageView picture;
	/** 名称 */
	TextView nameText;
	/** 价格 */
	TextView priceText;
	/** 类型图标 */
	ImageView cateIcon;
	/** 背景 */
	RelativeLayout root;

	GoodsListHolder(GoodsListAdapter adapter) {
	}
}
