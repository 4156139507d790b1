package com.calvilin.ui.setting.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Keeps animating true for the whole close animation, then hides the panel and bottomLayout,
 * which must not be null.
 */
final class ShareAnimationListener implements AnimationListener {
	private FragmentShare fragment;
	ShareAnimationListener(FragmentShare fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.animating= false;
		fragment.panelLayout.setVisibility(View.GONE);
		fragment.bottomLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.animating =true;
	}
}
