/*
 * On a toggle tap, starts slideInAnim on the panel unless an animation is already running. It then
 * attaches a SuggestAnimationListener, which reaches the fragment through this object's
 * package-private field.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class SuggestClickListener implements OnClickListener {
	FragmentSuggestion fragment;
	SuggestClickListener(FragmentSuggestion fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (!fragment.animating) {
			fragment.panelLayout.startAnimation(fragment.slideInAnim);// 发射之
			fragment.slideInAnim.setAnimationListener(new SuggestAnimationListener(this));
		}
	}
}
