package com.calvilin.ui.setting.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Reaches the fragment through the click listener. Holds animating true during the hide, then
 * hides the panel and the outer layout, which must not be null.
 */
final class SuggestAnimationListener implements AnimationListener {
	private SuggestClickListener clickListener;
	SuggestAnimationListener(SuggestClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		clickListener.fragment.animating= false;
		clickListener.fragment.panelLayout.setVisibility(View.GONE);
		clickListener.fragment.layout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		clickListener.fragment.animating =true;
	}
}
