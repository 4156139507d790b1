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
	 * Runs however the popup closes. It unchecks the filter tabs of both rows and sets firstLoad so
	 * the next dropdown click opens again.
	 */
	@Override
	public void onDismiss() {
		
		synchronized ("accessibility") {
			activity.orderRadio1.setChecked(false);
			activity.orderRadio2.setChecked(false);
			activity.orderRadio3.setChecked(false);
			activity.orderRadio4.setChecked(false);
			activity.radioRankFirst.setChecked(false);
			activity.radioRankSecond.setChecked(false);
			activity.radioRankThird.setChecked(false);
			activity.radioRankUser.setChecked(false);
		}
		
		activity.firstLoad =true;
		activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDrawable, null);
	}
	
	
}
