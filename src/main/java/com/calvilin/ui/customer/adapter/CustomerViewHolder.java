/*
 * Caches the views of one customer row so getView looks them up only when the row is first
 * inflated; RowTouchListener reads the scroll view and action layout from it through the row's
 * tag.
 */
package com.calvilin.ui.customer.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

final class CustomerViewHolder {

	/** 头像 */
	RoundImageView photoView;

	/** 上次消费时间 */
	TextView lastConsumeText;

	/** 客户手机号码 */
	TextView mobileText;

	/** 客户姓名 */
	TextView nameText;

	/** 客户性别 */
	TextView genderText;

	/** 删除 */
	Button deleteButton;

	/** ScrollView */
	HorizontalScrollView scrollView;

	/** 可滚动层 */
	RelativeLayout contentLayout;

	/** 不可滚动层 */
	LinearLayout actionLayout;

	CustomerViewHolder(CustomerListAdapter adapter) {
	}

}
