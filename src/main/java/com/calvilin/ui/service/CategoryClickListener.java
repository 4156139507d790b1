/*
 * Click listener for one service menu entry that opens that entry's ServiceCategoryFragment.
 */
package com.calvilin.ui.service;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {

	private ServiceMenuFragment fragment;
	private int position;

	public CategoryClickListener(ServiceMenuFragment fragment0, int position0) {
		this.fragment = fragment0;
		this.position = position0;
	}

	/**
	 * The category id is the position plus one, so position 0 opens category 1.
	 */
	@Override
	public final void onClick(View v) {
    	((ServiceMenuMain) fragment.getActivity()).switchContent(new ServiceCategoryFragment(position+1));
	}

}
