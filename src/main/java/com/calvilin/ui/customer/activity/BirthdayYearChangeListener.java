package com.calvilin.ui.customer.activity;

import net.simonvt.numberpicker.NumberPicker;

/** 生日界面的年份变化监听 */
final class BirthdayYearChangeListener implements NumberPicker.OnValueChangeListener {

	/** 生日选择界面 */
	private BirthdayActivity activity;

	/**
	 * 构造 - 初始化 生日选择界面
	 * 
	 * @param activity
	 */
	BirthdayYearChangeListener(
			BirthdayActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param picker 数字选择控件
	 * @param oldVal 原值
	 * @param newVal 新值
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// The year is stored before the refresh, so the redraw already sees newVal.
		this.activity.year = newVal;
		this.activity.refreshBirthdayText();
	}

}
