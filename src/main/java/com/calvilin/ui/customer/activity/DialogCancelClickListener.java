/*
 * Cancels the activity's photo chooser dialog and does nothing else, so photoDialog must already
 * exist when the click arrives.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 头像选择对话框的取消点击监听 */
final class DialogCancelClickListener implements
		View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加界面
	 * 
	 * @param activity
	 */
	DialogCancelClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.photoDialog.cancel(); //退出头像选择提示框
	}

}
