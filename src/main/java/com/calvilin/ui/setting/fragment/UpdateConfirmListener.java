/*
 * Dialog button listener that calls startUpdateService on its SystemSettingFragment when pressed.
 * It ignores the button index i, so any button it is set on starts the update.
 */
package com.calvilin.ui.setting.fragment;

import android.content.DialogInterface;

final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener
{

    private SystemSettingFragment fragment;

    UpdateConfirmListener(SystemSettingFragment f)
    {
        fragment = f;
    }

    @Override
    public final void onClick(DialogInterface di, int i)
    {
        fragment.startUpdateService();
    }
}
