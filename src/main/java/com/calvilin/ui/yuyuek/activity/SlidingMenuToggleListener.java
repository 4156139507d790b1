/*
 * Toggles YuYKongActivity's sliding menu open or closed on each click of the view it is attached
 * to.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;

/**
 * 侧滑
 */
final class SlidingMenuToggleListener implements View.OnClickListener {
	private YuYKongActivity activity;

	SlidingMenuToggleListener(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.getSlidingMenu().toggle();
	}
}
