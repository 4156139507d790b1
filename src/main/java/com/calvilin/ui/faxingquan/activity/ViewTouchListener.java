/*
 * Tracks whether a touch is in progress. isContinue is false while a finger is down or moving and
 * true on release or any other action. Returning false lets the view still handle the event.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听
 * 
 */
final class ViewTouchListener implements View.OnTouchListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;
	
	/**
	 * 构造方法,创建一个ViewTouch
	 * @param activity 发型圈主页面Activity
	 */
	ViewTouchListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.isContinue = false;
			break;
		case MotionEvent.ACTION_UP:
			activity.isContinue = true;
			break;
		default:
			activity.isContinue = true;
			break;
		}
		return false;
	}

}
