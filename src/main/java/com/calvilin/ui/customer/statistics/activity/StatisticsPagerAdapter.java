/*
 * Feeds the statistics ViewPager from a list of fragments and takes page titles from a parallel
 * list; both lists are kept by reference.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class StatisticsPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private List<String> titles;

	public StatisticsPagerAdapter(CustomerStatisticsActivity customerStatisticsActivity,FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public final int getCount() {
		// A null list counts as zero pages.
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// The pager only asks for positions below getCount, so null comes back only for a null or
		// empty list.
		return (fragments == null || fragments.size() == 0) ? null : fragments.get(position);
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// A position with no title yields an empty string instead of an index error.
		return (titles.size() > position) ? titles.get(position) : "";
	}
}
