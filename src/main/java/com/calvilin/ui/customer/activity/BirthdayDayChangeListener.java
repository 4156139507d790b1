package com.calvilin.ui.customer.activity;

import net.simonvt.numberpicker.NumberPicker;

/** 生日界面的日期变化监听 */
final class BirthdayDayChangeListener implements NumberPicker.OnValueChangeListener {

	/** 生日选择界面 */
	private BirthdayActivity activity;

	/**
	 * 构造 - 初始化 生日选择界面
	 * 
	 * @param activity
	 */
	BirthdayDayChangeListener(
			BirthdayActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param picker 数字选择控件
	 * @param oldVal 原值
	 * @param newVal 新值
	 */
	@Override
	public void onValueChange(
			NumberPicker picker, int oldVal, int newVal) {
		// The day is stored before refreshing, so the text shown never lags one change behind the
		// picker.
		this.activity.day = newVal;//当前日期
		this.activity.refreshBirthdayText(); //修改为选择后的生日日期
	}

}
