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
	 * Resets the style to all and reloads the list from the start, as choosing a style does.
	 */
	@Override
	public void onClick(View v) {
		
		activity.titleBar.rightText.setText("全部风格");
		activity.style = "0";
		activity.defaultCategoryIndex = 0;
		
		activity.sortPopup.dismiss();
		activity.firstLoad = true;
		activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDrawable, null);
		
		activity.nextId = "0";
		activity.isPullUp = false;
		activity.listAdapter.selectedPosition = -1;
		activity.showDialog("请稍等正在加载数据");
		activity.loadFxqList();
	}
	

}
