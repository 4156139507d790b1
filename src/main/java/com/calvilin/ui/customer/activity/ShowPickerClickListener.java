/*
 * Shows the style list with the slide-in animation and requests focus for it, so that a later loss
 * of focus can be observed on the list.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 新建客户界面 显示类型列表的点击监听 */
final class ShowPickerClickListener implements View.OnClickListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加界面
	 * 
	 * @param activity
	 */
	ShowPickerClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.styleList.setVisibility(View.VISIBLE); //显示styleList的ListView控件
		this.activity.styleList.requestFocus(); //获取焦点
		this.activity.styleList.startAnimation(activity.slideInAnimation); //加载滑入动画
	}

}
