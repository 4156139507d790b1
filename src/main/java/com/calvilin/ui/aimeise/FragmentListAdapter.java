/*
 * Pager adapter that serves fragments straight from the list it was given. It keeps a reference to
 * that list rather than a copy, so the page count follows the list's current size.
 */
package com.calvilin.ui.aimeise;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 选色整页适配器
 * 
 *
 */
final class FragmentListAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	
	public FragmentListAdapter(ColorPagerActivity viewpager, FragmentManager fm, List fragmentList) {
		super(fm);
		this.fragments = fragmentList;
	}

	@Override
	public final Fragment getItem(int index) {
		// A null or empty list yields no fragment, and getCount then reports 0 pages.
		if (this.fragments != null && this.fragments.size() != 0) {
			return this.fragments.get(index);
		}
		return null;
	}

	@Override
	public final int getCount() {
		if (this.fragments == null) {
			return 0;
		}
		return this.fragments.size();
	}
}
