/*
 * Caches the four views of one customer product row so CustomerGoodsItemAdapter finds them only
 * once per inflated view.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CustomerGoodsItemHolder {
	/** 图片 */
	ImageView picture;
	/** 上次消费时间 */
	TextView dateText;
	/** 上次消费价格 */
	TextView priceText;
	/** 过期设置 */
	TextView expiredText;

	CustomerGoodsItemHolder(CustomerGoodsItemAdapter adapter) {
	}
}
