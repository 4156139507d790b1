/*
 * Tracks the slide animation that AboutExpandClickListener starts on a FragmentAbout. It sets the
 * fragment's shared animating flag when the animation starts. When the animation ends, it clears
 * the flag and hides both expandList and mainPanel.
 */
package com.calvilin.ui.setting.fragment;

import android.view.animation.Animation;

final class AboutExpandAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    private AboutExpandClickListener clickListener;

    AboutExpandAnimationListener(AboutExpandClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Clearing the flag lets the FragmentAbout click listeners act again, because each of them
        // skips its work while animating is true.
        clickListener.fragment.animating = false;
        // 8 is View.GONE, so both views are taken out of layout rather than only made invisible.
        clickListener.fragment.expandList.setVisibility(8);
        clickListener.fragment.mainPanel.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        clickListener.fragment.animating = true;
    }
}
