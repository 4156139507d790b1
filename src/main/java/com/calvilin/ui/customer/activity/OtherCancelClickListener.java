package com.calvilin.ui.customer.activity;

import android.view.View;

/** 自定义兴趣偏好界面 关闭界面的点击监听 */
final class OtherCancelClickListener implements View.OnClickListener {

	/** 客户自定义兴趣偏好界面 */
	private CustomerOtherActivity activity;

	/**
	 * 构造 - 初始化 自定义兴趣偏好界面
	 * 
	 * @param activity
	 */
	OtherCancelClickListener(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closing without setResult leaves the caller with RESULT_CANCELED and no "other" extra.
	 */
	@Override
	public final void onClick(View view) {
		//返回上一个界面
		activity.finish();
	}

}
