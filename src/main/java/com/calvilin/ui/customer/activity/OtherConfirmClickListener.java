/*
 * Returns the custom hobby text to the caller under the key other with result code 40, then closes
 * the screen. The text is passed as typed, untrimmed and possibly empty, and code 40 matches
 * OtherOpenClickListener's request code.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.view.View;

/** 自定义兴趣偏好界面的确认点击监听 */
final class OtherConfirmClickListener implements View.OnClickListener {

	/** 自定义兴趣偏好界面 */
	private CustomerOtherActivity activity;

	/**
	 * 构造 - 初始化 自定义兴趣偏好界面
	 * 
	 * @param activity
	 */
	OtherConfirmClickListener(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		//获取自定义兴趣偏好的内容
		String otherInfo = activity.otherEditText.getText().toString();

			Intent intent = new Intent();
			intent.putExtra("other", otherInfo);
			activity.setResult(40, intent);
			activity.finish();
	}

}
