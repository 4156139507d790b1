/*
 * Tracks the slide animation started by a header tap in FaXingQuanMenuFragment. It raises
 * isAnimating when the slide starts, then clears it and hides the title view when the slide ends.
 */
package com.calvilin.ui.activitys;

import android.view.View;
import android.view.animation.Animation;

import com.calvilin.lib.BaseFramework.LogUtil;

final class TitleFadeOutListener implements Animation.AnimationListener {
    private FaXingQuanMenuFragment menuFragment;

    TitleFadeOutListener(FaXingQuanMenuFragment menuFragment2) {
        menuFragment = menuFragment2;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Cleared before the title is hidden so that the next header tap is accepted again.
        menuFragment.isAnimating = false;
        menuFragment.titleView.setVisibility(View.GONE);
        LogUtil.e("FragmentSys", "------------------------------------------  tv_title  end");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        menuFragment.isAnimating = true;
    }
}
