package com.calvilin.ui.faxingquan.activity;

import android.widget.PopupWindow;

/**
 * 下拉菜单关闭时响应事件
 * 
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;
	
	
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	PopupDismissListener(FaXingQuanModelActivity activity) {
		this.activity=activity;
	}


	
	/**
	 * Runs however the popup closes. It unchecks the four filter tabs and sets firstLoad so the
	 * next dropdown click opens again.
	 */
	@Override
	public void onDismiss() {
		
		synchronized ("accessibility") {
			activity.lengthView.setChecked(false);
			activity.sexView.setChecked(false);
			activity.colorView.setChecked(false);
			activity.curlView.setChecked(false);
		}
		
		activity.firstLoad =true;
		activity.styleBar.styleText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.drawableCollapsed, null);
	}
	
	
}
