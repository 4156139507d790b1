/*
 * Opens or closes the activity's sliding menu on each click by calling toggle, so the open or
 * closed state is held by the menu itself.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

/**
 * 侧滑菜单切换响应
 * 
 */
final class SlidingMenuToggleListener implements View.OnClickListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	SlidingMenuToggleListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.getSlidingMenu().toggle();
		
	}

}
