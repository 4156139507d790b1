/*
 * Handles taps on the boss switch. When the switch is selected, it builds a popup inside a
 * DialogUtil and points both popup buttons at the fragment's shared popupClickListener. It then
 * shows the dialog, leaving any toggle to that listener. When the switch is not selected, it shows
 * the loading dialog and toggles at once with no prompt.
 */
package com.calvilin.ui.setting.fragment;

import android.view.View;

import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.ui.setting.dialog.PopupViewHolder;

final class BossSwitchClickListener implements android.view.View.OnClickListener
{

    private FragmentBoss fragment;

    BossSwitchClickListener(FragmentBoss f)
    {
        fragment = f;
    }

    @Override
    public final void onClick(View v)
    {
        if (fragment.bossSwitch.isSelected())
        {
            // A new popup and dialog are made on every tap and stored on the fragment, because
            // BossPopupClickListener dismisses fragment.dialog.
            fragment.popup = new PopupViewHolder(fragment.getActivity());
            fragment.dialog = new DialogUtil(fragment.getActivity(), fragment.popup.rootView);
            // Touches outside don't close the popup, so it ends only through its cancel or OK
            // button.
            fragment.dialog.setCanceledOnTouchOutside(false);
            fragment.dialog.type = 1;
            fragment.popup.contentText.setText("\u53CB\u60C5\u63D0\u793A \u5173\u95ED\u540E\uFF0C\u5C06\u81EA\u52A8\u89E3\u9664\u4E8EBOSS\u7248\u7684\u7ED1\u5B9A\uFF0C\u4E14\u7CFB\u7EDF\u5C06\u56DE\u6536\u60A8\u5728BOSS\u7BA1\u7406\u4E0B\u6240\u4EA7\u751F\u7684\u6240\u6709\u6570\u636E\uFF0C\u662F\u5426\u5173\u95ED\uFF1F");
            fragment.popup.cancelText.setOnClickListener(fragment.popupClickListener);
            fragment.popup.okText.setOnClickListener(fragment.popupClickListener);
            fragment.dialog.show();
        } else
        {
            fragment.showLoadingDialog();
            fragment.toggleBossSwitch();
        }
    }
}
