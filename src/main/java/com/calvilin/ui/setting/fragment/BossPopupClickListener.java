/*
 * Handles the two buttons of the popup that BossSwitchClickListener builds. Cancel only closes the
 * dialog. OK closes it, shows the loading dialog and calls toggleBossSwitch.
 */
package com.calvilin.ui.setting.fragment;

import com.calvilin.R;

import android.view.View;

final class BossPopupClickListener implements android.view.View.OnClickListener
{

    private FragmentBoss fragment;

    BossPopupClickListener(FragmentBoss f)
    {
        fragment = f;
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
        // Clicks from any other view id are ignored.
        default:
            return;

        case R.id.tv_cancel:
            fragment.dialog.dismiss();
            break;

        case R.id.tv_ok:
            fragment.dialog.dismiss();
            // The loading dialog is shown before the toggle request so it covers the wait for
            // BossSwitchHandler.
            fragment.showLoadingDialog();
            fragment.toggleBossSwitch();
            break;
        }
    }
}
