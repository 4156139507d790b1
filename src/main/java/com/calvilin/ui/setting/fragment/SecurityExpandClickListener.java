/*
 * On a tap, slides listLayout with the fragment's shared animation unless one is already running,
 * and attaches a SecurityExpandAnimationListener to reset the flag and hide the views.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

final class SecurityExpandClickListener implements android.view.View.OnClickListener
{
    /**
     * Package-visible so SecurityExpandAnimationListener can reach the fragment through this
     * listener.
     */
    FragmentPassword fragment;
    SecurityExpandClickListener(FragmentPassword f)
    {
        fragment = f;
    }
    @Override
    public final void onClick(View v)
    {
        if (!fragment.animating)
        {
            fragment.listLayout.startAnimation(fragment.slideInAnim);
            fragment.slideInAnim.setAnimationListener(new SecurityExpandAnimationListener(this));
        }
    }
}
