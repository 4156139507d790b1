/*
 * Supplies one DetailsFragment per FXQInfo to a view pager. The page count follows the size of the
 * list passed in, which is kept by reference.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.detail.DetailsFragment;

import java.util.List;

public final class DetailsPagerAdapter extends FragmentStatePagerAdapter {

	private List<FXQInfo> infos;

	public DetailsPagerAdapter(FragmentManager fm, List<FXQInfo> infos) {
		super(fm);
		this.infos = infos;
	}

	public final int getCount() {
		return this.infos.size();
	}
	@Override
	public final Fragment getItem(int position) {
		LogUtil.e("DetailsPagerAdapterFragment ", "  position ========= "	+ position);
		// Before the fragment is built, the item's p field and menu ID are set to its page index,
		// so the fragment receives an item carrying its position.
		infos.get(position).p = position;
		infos.get(position).setMenuID(position);
		return DetailsFragment.newInstance((FXQInfo) infos.get(position)); 
	}
}
