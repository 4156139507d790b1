/*
 * Opens IntroductionActivity from FragmentAbout when tapped, unless a slide animation is running,
 * and clears Const.isShowLeft before starting it.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.setting.activity.IntroductionActivity;

final class IntroClickListener implements android.view.View.OnClickListener
{

    private FragmentAbout fragment;

    IntroClickListener(FragmentAbout f)
    {
        fragment = f;
    }

    @Override
    public final void onClick(View v)
    {
        // Taps made while the expand panel is sliding are dropped instead of queued.
        if (!fragment.animating)
        {
            Const.isShowLeft = false;
            fragment.openActivity(IntroductionActivity.class);
        }
    }
}
