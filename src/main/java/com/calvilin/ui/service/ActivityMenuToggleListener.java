/*
 * Click listener that toggles the sliding menu of the ServiceMenuMain activity it was built with.
 */
package com.calvilin.ui.service;

import android.view.View;

final class ActivityMenuToggleListener implements View.OnClickListener {

	private ServiceMenuMain activity;

	ActivityMenuToggleListener(ServiceMenuMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		activity.getSlidingMenu().toggle();
	}
}
