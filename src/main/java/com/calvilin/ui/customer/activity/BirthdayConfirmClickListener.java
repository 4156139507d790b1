/*
 * Returns the chosen birthday string and calendar type to the caller with result code 50, then
 * closes the birthday screen.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 生日界面的确认点击监听 */
final class BirthdayConfirmClickListener implements View.OnClickListener {

	/** 生日选择界面 */
	private BirthdayActivity activity;

	/**
	 * 构造 - 初始化 生日选择界面
	 * 
	 * @param activity
	 */
	BirthdayConfirmClickListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		//设置Intent
		Intent intent = new Intent();
		intent.putExtra("dateStr", this.activity.birthdayValue); //生日日期
		intent.putExtra("calendar", this.activity.calendarType); //阴历/阳历
		// Result code 50 equals the request code used by BirthdayOpenClickListener, and dateStr
		// and calendar are the same keys it sent in.
		activity.setResult(50, intent);//返回选择后的结果
		activity.finish();//返回上一级页面
	}

}
