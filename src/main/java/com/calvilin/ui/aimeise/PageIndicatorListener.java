/*
 * Keeps the pager's dots and title bar in step with the selected page. Page 1 shows the centre
 * edit text and other pages hide it. The dot at the selected position gets the selected drawable
 * and every other dot gets the unselected one.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * 页面监听器
 */
public final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	private ColorPagerActivity activity;
	
	public PageIndicatorListener(ColorPagerActivity colorPagerActivity) {
		this.activity = colorPagerActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onPageSelected(int position) {
		if(position==1){
			
			this.activity.titleBar.centerText.setVisibility(View.VISIBLE);
		}else{
			
			this.activity.titleBar.centerText.setVisibility(View.GONE);
		}
			
		for (int i = 0; i < this.activity.dots.length; i++) {
			// position must be a valid index into dots, so the array needs one entry per page.
			this.activity.dots[position].setBackgroundResource(R.drawable.page_indicator_selected);
			if (position != i) {
				this.activity.dots[i].setBackgroundResource(R.drawable.page_indicator_unselected);
			}
		}
		Log.i("jdoe", "arg0####################" + position);
	}

}
