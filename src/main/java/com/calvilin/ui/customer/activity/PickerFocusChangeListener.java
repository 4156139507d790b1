/*
 * Hides the style list that ShowPickerClickListener opens and focuses once focus leaves the view
 * this listener is attached to. Gaining focus does nothing, and the chosen style is left
 * untouched.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/** 类型列表失去焦点时的监听 */
final class PickerFocusChangeListener implements
		View.OnFocusChangeListener {

	/** 客户添加界面 */
	private CustomerAddActivity activity;

	/**
	 * 构造 - 初始化 客户添加界面
	 * 
	 * @param activity
	 */
	PickerFocusChangeListener(
			CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(
			View view, boolean hasFocus) {
		if (hasFocus == false) {
			this.activity.styleList.setVisibility(View.GONE); //隐藏styleList的ListView控件
			if (this.activity.styleList.isShown()) { //如果styleList处于显示状态，则添加滑出动画
				this.activity.styleList.startAnimation(this.activity.slideOutAnimation);
			}
		}
	}

}
