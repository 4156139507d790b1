/*
 * Supplies one detail fragment per bean to a view pager. FragmentStatePagerAdapter calls getItem
 * when a page needs a new fragment, and this adapter builds a fresh one from the bean at that
 * index. The list is kept by reference, so the page count follows any later changes to it.
 */
package com.calvilin.ui.taofaxing.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.calvilin.ui.taofaxing.detail.TaoFaXingDetailFragment;

import java.util.List;

public final class DetailsPagerAdapter extends FragmentStatePagerAdapter {

	private List<TFXBean> beans;

	public DetailsPagerAdapter(FragmentManager fm, List<TFXBean> beans) {
		super(fm);
		this.beans = beans;
	}

	@Override
	public int getCount() {
		// Read on each call, so after the list changes notifyDataSetChanged is needed before the
		// pager sees the new size.
		return beans.size();
	}

	@Override
	public Fragment getItem(int position) {
		LogUtil.e("DetailsPagerAdapterFragment ", "  position ========= " + position);
		Fragment fragment = TaoFaXingDetailFragment.newInstance(beans.get(position));
		return fragment;
	}
}
