/*
 * Holds the views of one customer row, so CustomerConsumeAdapter can refill a recycled row without
 * looking its views up again.
 */
package com.calvilin.ui.consume.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

final class CustomerViewHolder {
	RoundImageView photoView;// 头像
	TextView dateText;// 消费天数
	TextView phoneText;// 联系方式
	TextView sexText;// 性别
	TextView nameText;// 名字
	RelativeLayout rowLayout;
}
