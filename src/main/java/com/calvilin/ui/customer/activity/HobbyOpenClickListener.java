/*
 * Starts CustomerHobbyActivity with request code 30, passing the hobby text now shown under the
 * key hobby. The reply comes back through the activity's onActivityResult.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 客户添加界面 打开兴趣偏好界面的点击监听 */
final class HobbyOpenClickListener implements View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加界面
	 * 
	 * @param activity
	 */
	HobbyOpenClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		//客户添加时：兴趣偏好子功能
		Intent intent = new Intent(this.activity, CustomerHobbyActivity.class);
		intent.putExtra("hobby", activity.hobbyText.getText().toString());
		activity.startActivityForResult(intent, 30);
	}

}
