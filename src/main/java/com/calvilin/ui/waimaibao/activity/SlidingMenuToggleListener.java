/*
 * Toggles the sliding menu of WaimaibaoActivity open or closed on each click.
 */
package com.calvilin.ui.waimaibao.activity;

import android.view.View;

/**
 * 菜单收起展开事件监听器
 */
final class SlidingMenuToggleListener implements View.OnClickListener {

	private WaimaibaoActivity activity;

	SlidingMenuToggleListener(WaimaibaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.getSlidingMenu().toggle();
	}

}
