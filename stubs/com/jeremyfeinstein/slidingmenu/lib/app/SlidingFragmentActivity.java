/*
 * Stands in for com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity (the SlidingMenu
 * library, which no Maven registry serves). Written from this project's callers: a support-v4
 * FragmentActivity whose window holds one SlidingMenu; setContentView fills the menu's content
 * (above) side and setBehindContentView its menu (behind) side, so views and fragment containers
 * of both are found through findViewById and getSupportFragmentManager.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Puts the SlidingMenu into the window the first time either side is set. The library's activity
 * instead attaches it in onPostCreate, and throws an IllegalStateException there if setContentView
 * or setBehindContentView was not called in onCreate.
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	private boolean menuInWindow;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}

	/** The SlidingMenu becomes the window's content the first time either side is set. */
	private void putMenuInWindow() {
		if (!menuInWindow) {
			menuInWindow = true;
			super.setContentView(getSlidingMenu(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
	}

	@Override
	public void setContentView(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		setContentView(view, lp != null ? lp : new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
		getSlidingMenu().setContent(view);
		putMenuInWindow();
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
	}

	public void setBehindContentView(View view) {
		getSlidingMenu().setMenu(view);
		putMenuInWindow();
	}

	/**
	 * Callers choose here whether the action bar slides with the content. The SlidingMenu sits in
	 * the window's content area below any title bar, so there is nothing to change.
	 */
	public void setSlidingActionBarEnabled(boolean enabled) {
	}

	public void toggle() {
		getSlidingMenu().toggle();
	}

	public void showMenu() {
		getSlidingMenu().showMenu();
	}

	public void showContent() {
		getSlidingMenu().showContent();
	}
}
