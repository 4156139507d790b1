/*
 * Shows or hides the style popup. It loads sort option set 4 and uses firstLoad as a "popup is
 * closed" flag, flipping it on each click.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;

/**
 * 发型下拉菜单点击
 * 
 */
final class StyleDropdownClickListener implements View.OnClickListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	StyleDropdownClickListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		
		LogUtil.e("centerTx", "centerTx = " + activity.firstLoad);

		activity.loadSortOptions(4);
		activity.sortConfirmButton.setVisibility(View.VISIBLE);
		
		
		if (activity.firstLoad) {// 显示
			activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.optionDrawable, null);
			activity.sortAdapter.notifyDataSetChanged();
			activity.sortPopup.showAsDropDown(activity.findViewById(R.id.bottomline), 0, 0);
			
		} else {// 隐藏

			activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDrawable, null);
			activity.sortPopup.dismiss();
		}
		
		// This is the same as negating firstLoad, and other handlers set it back to true when they
		// close the popup.
		activity.firstLoad = !activity.firstLoad ? true : false;
	}

}
