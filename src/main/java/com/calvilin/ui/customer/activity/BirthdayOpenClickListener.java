/*
 * Opens BirthdayActivity for a result, seeding it with the current birthday and calendar type
 * under the dateStr and calendar keys.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 客户添加界面 打开生日界面的点击监听 */
final class BirthdayOpenClickListener implements View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/** 客户添加界面：生日界面初始化 */
	BirthdayOpenClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, BirthdayActivity.class); //生日界面
		intent.putExtra("dateStr", this.activity.birthday); //生日日期
		intent.putExtra("calendar", this.activity.calendarType); //阴历/阳历
		// The reply arrives in the activity's onActivityResult under request code 50.
		activity.startActivityForResult(intent, 50);
	}

}
