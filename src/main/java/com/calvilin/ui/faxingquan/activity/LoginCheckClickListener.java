package com.calvilin.ui.faxingquan.activity;

import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;

/**
 * 检查是否登录并响应
 * 
 */
final class LoginCheckClickListener implements View.OnClickListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity = null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	LoginCheckClickListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	/**
	 * Publishing needs Const.user and Const.isLoagin. If either fails, a login prompt is shown. If
	 * logged in, name and photo must both pass a_2.isValid, or a profile prompt is shown.
	 */
	@Override
	public void onClick(View v) {
		
		
		//判断是否为空进行操作
		if (Const.user != null && Const.isLoagin) {
			if (a_2.isValid(Const.user.name) && a_2.isValid(Const.user.photo)) {
				activity.showPhotoPickerDialog();
			} else {
				activity.showSetProfileDialog();
			}
		} else {
			activity.showNoticeDialog();
		}
		
		
	}

}
