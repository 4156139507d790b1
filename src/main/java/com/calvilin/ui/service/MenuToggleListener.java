/*
 * ServiceMenuFragment sets this on the title bar's left text, and it reaches the sliding menu
 * through the fragment's host activity.
 */
package com.calvilin.ui.service;

import android.view.View;

/** Toggles the sliding menu */
final class MenuToggleListener implements View.OnClickListener {

	private ServiceMenuFragment fragment;

	MenuToggleListener(ServiceMenuFragment title) {
		this.fragment = title;
	}

	@Override
	public final void onClick(View v) {
		((ServiceMenuMain) fragment.getActivity()).getSlidingMenu()
				.toggle();
	}
}
