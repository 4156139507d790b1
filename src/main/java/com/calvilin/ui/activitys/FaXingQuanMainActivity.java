/*
 * Sliding-menu activity that shows one content fragment in the content frame, an
 * ImagePagerFragment unless one was saved. The fragment is stored under "mContent" in
 * onSaveInstanceState and fetched back in onCreate, so the same instance is used again after
 * recreation.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.calvilin.lib.BaseFramework.BaseActivity;

public class FaXingQuanMainActivity extends BaseActivity {
	private Fragment contentFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		if (contentFragment == null)
			contentFragment = new ImagePagerFragment();
		// set the Above View
		setContentView(R.layout.content_frame);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.content_frame, contentFragment)
		.commit();

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		// The action bar slides along with the content, the menu behind stays still because its
		// scroll scale is 0, and a swipe anywhere over the content opens it.
		setSlidingActionBarEnabled(true);
		sm.setBehindScrollScale(0f);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, "mContent", contentFragment);
	}
}
