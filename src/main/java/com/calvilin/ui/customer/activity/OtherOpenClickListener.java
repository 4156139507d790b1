/*
 * Starts CustomerOtherActivity with request code 40, seeding it with remarkText under the key
 * other. OtherConfirmClickListener replies with the same key and code.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 客户添加界面 打开其他信息界面的点击监听 */
final class OtherOpenClickListener implements View.OnClickListener {

	/** 客户添加功能界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加功能界面
	 * 
	 * @param activity
	 */
	OtherOpenClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CustomerOtherActivity.class);
		//用于显示之前兴趣偏好指定内容
		intent.putExtra("other", this.activity.remarkText.getText().toString());
		activity.startActivityForResult(intent, 40);
	}

}
