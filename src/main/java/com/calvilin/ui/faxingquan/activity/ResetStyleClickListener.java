package com.calvilin.ui.faxingquan.activity;

import android.view.View;

/**
 * 重置为全部风格
 * 
 */
final class ResetStyleClickListener implements View.OnClickListener{
	
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	ResetStyleClickListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}

	/**
	 * Only the label and popup state change. activity.style and the loaded list are left as they
	 * are.
	 */
	@Override
	public void onClick(View v) {
		
		activity.titleBar.rightText.setText("全部风格");
		
		activity.sortPopup.dismiss();
		activity.firstLoad = true;
		activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDrawable, null);
	}
	

}
