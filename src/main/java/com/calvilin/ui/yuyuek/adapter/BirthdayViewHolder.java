/*
 * Holds the views of one birthday row; BirthdayAdapter stores it as the row's tag and reads it
 * back for recycled rows.
 */
package com.calvilin.ui.yuyuek.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.RoundImageView;

final class BirthdayViewHolder
{
	/**
	 * 顾客信息
	 */
	public RoundImageView photo;

	/**
	 * 顾客姓名
	 */
	public TextView nameText;

	/**
	 * 顾客性别
	 */
	public TextView sexText;

	/**
	 * 顾客年龄
	 */
	public TextView ageText;

	/**
	 * 顾客联的图标
	 */
	public ImageView callIcon;
}
