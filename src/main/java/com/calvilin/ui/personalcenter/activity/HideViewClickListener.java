/*
 * Hides layout.shareLayout of PersonalCenterMainActivity on any click; GONE also frees the space
 * the panel took.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

/**
 * 点击时隐藏分享栏
 */
final class HideViewClickListener implements View.OnClickListener {
	private PersonalCenterMainActivity activity;

	HideViewClickListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.layout.shareLayout.setVisibility(View.GONE);
	}
}
