/*
 * On a tap, slides bossList with the fragment's shared animation unless one is already running,
 * and attaches a BossExpandAnimationListener to manage the flag and visibility.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

final class BossExpandClickListener implements android.view.View.OnClickListener
{
    /**
     * Package-visible so BossExpandAnimationListener can reach the fragment through this listener.
     */
    FragmentBoss fragment;
    BossExpandClickListener(FragmentBoss f)
    {
        fragment = f;
    }
    @Override
    public final void onClick(View v)
    {
        if (!fragment.animating)
        {
            fragment.bossList.startAnimation(fragment.slideInAnim);
            fragment.slideInAnim.setAnimationListener(new BossExpandAnimationListener(this));
        }
    }
}
