/*
 * Hides FaXingQuanMenuFragment's title view when the slide started by a title tap ends. Unlike
 * TitleFadeOutListener, it leaves isAnimating alone.
 */
package com.calvilin.ui.activitys;

import android.view.animation.Animation;

import com.calvilin.lib.BaseFramework.LogUtil;

final class TitleHideListener implements Animation.AnimationListener {
    private FaXingQuanMenuFragment menuFragment;

    TitleHideListener(FaXingQuanMenuFragment menuFragment2) {
        menuFragment = menuFragment2;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the title also takes no space in the layout.
        menuFragment.titleView.setVisibility(8);
        LogUtil.e("FragmentSys", "------------------------------------------  tv_title  end");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
