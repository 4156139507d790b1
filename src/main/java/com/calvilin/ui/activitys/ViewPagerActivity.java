/*
 * Sliding-menu activity whose whole content is a ViewPager fed by ViewPagerFragmentAdapter; page
 * changes go to ViewPagerPageListener, and the first page is selected.
 */
package com.calvilin.ui.activitys;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.calvilin.lib.BaseFramework.BaseActivity;

public class ViewPagerActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewPager pager = new ViewPager(this);
		// A ViewPager created in code has no id, and the fragment manager needs a container id to
		// attach page fragments, so a fixed id is taken from the hash of "VP".
		pager.setId("VP".hashCode());
		PagerAdapter adater = new ViewPagerFragmentAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adater);
		setContentView(pager);
		pager.setOnPageChangeListener(new ViewPagerPageListener(this));
		pager.setCurrentItem(0);
		// customize the SlidingMenu
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		}
}
