/*
 * Opens Flash3Activity from FragmentAbout when tapped, unless the fragment's slide animation is
 * running, and clears Const.isShowLeft first.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.userCenter.flash.Flash3Activity;

final class FlashClickListener implements android.view.View.OnClickListener
{

    private FragmentAbout fragment;

    FlashClickListener(FragmentAbout f)
    {
        fragment = f;
    }

    @Override
    public final void onClick(View v)
    {
        if (!fragment.animating)
        {
            // Cleared before openActivity so the flag is already false by the time the new
            // activity starts.
            Const.isShowLeft = false;
            fragment.openActivity(Flash3Activity.class);
        }
    }
}
