/*
 * Tracks the slide that collapses the settings view: the fragment's animating flag is true from
 * start to end, which onClick checks to ignore repeated collapse taps. At the end the settings
 * root is hidden, mainPanel is shown and suggestBadge is set from the sugesstion preference.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

final class SlideAnimationListener implements Animation.AnimationListener {

	private SystemSettingFragment fragment;
	
	SlideAnimationListener(SystemSettingFragment parentFragment) {
		this.fragment = parentFragment;
	}
	
	public final void onAnimationEnd(Animation animation) {
		fragment.animating = false;
		fragment.rootView.setVisibility(View.GONE);
		fragment.mainPanel.setVisibility(View.VISIBLE);
		
		// Only a stored 0 shows the badge; the -1 default for a missing key and the 1 saved when
		// the suggestion page opens both hide it.
		if(SharePrefUtil.getInt(UILApplication.getInstance(), 
				"sugesstion", -1) == 0){
			fragment.suggestBadge.setVisibility(View.VISIBLE);
			
		} else {
			fragment.suggestBadge.setVisibility(View.GONE);
		}
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		fragment.animating = true;
	}

}
