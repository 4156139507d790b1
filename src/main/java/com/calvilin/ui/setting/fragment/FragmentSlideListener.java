/*
 * Listens to the slide that brings the child-fragment container into view; when it ends, the
 * fragment held in currentFragment is refreshed if it is a FragmentPassword or FragmentSuggestion,
 * so those pages update only after the slide has finished.
 */
package com.calvilin.ui.setting.fragment;

import android.view.animation.Animation;

import com.calvilin.lib.BaseFramework.LogUtil;

final class FragmentSlideListener implements Animation.AnimationListener {

	private SystemSettingFragment fragment;

	FragmentSlideListener(SystemSettingFragment f) {
		fragment = f;
	}

	public final void onAnimationEnd(Animation animation) {
		LogUtil.e("FragmentSys", "onAnimationEnd---------------");
		if (fragment.currentFragment instanceof FragmentPassword) {

			((FragmentPassword) fragment.currentFragment).refresh();
		}
		if (fragment.currentFragment instanceof FragmentSuggestion) {
			((FragmentSuggestion) fragment.currentFragment).refresh();
		}

	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		LogUtil.e("FragmentSys", "onAnimationStart---------------");
	}

}
