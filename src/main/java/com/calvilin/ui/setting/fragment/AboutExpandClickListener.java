/*
 * On a tap, starts the fragment's shared slide-in animation on expandList, unless an animation is
 * already running, and attaches an AboutExpandAnimationListener to track it.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

final class AboutExpandClickListener implements android.view.View.OnClickListener
{
    /**
     * Kept package-visible so AboutExpandAnimationListener can reach the fragment's views and
     * animating flag through this listener.
     */
    FragmentAbout fragment;
    AboutExpandClickListener(FragmentAbout f)
    {
        fragment = f;
    }
    @Override
    public final void onClick(View v)
    {
        if (!fragment.animating)
        {
            fragment.expandList.startAnimation(fragment.slideInAnim);
            fragment.slideInAnim.setAnimationListener(new AboutExpandAnimationListener(this));
        }
    }
}
