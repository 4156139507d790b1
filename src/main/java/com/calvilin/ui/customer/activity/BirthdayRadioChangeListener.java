package com.calvilin.ui.customer.activity;

import android.widget.RadioGroup;

/** 生日界面 阳历/阴历选择监听 */
final class BirthdayRadioChangeListener implements
		RadioGroup.OnCheckedChangeListener {

	/** 生日选择界面 */
	private BirthdayActivity activity;

	/**
	 * 构造 - 初始化 生日选择界面
	 * 
	 * @param activity
	 */
	BirthdayRadioChangeListener(
			BirthdayActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param group 选择的是“阳历”还是“阴历” RadioGroup对象
	 * @param checkedId 用户选择的按钮ID
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.activity.refreshBirthdayText(); //刷新生日文本
	}

}
