/*
 * Handles taps on the left menu's nine-entry grid. A logged-out user gets the login dialog, and a
 * user whose vip is "0" gets an upgrade prompt. Otherwise the position picks a screen, and the
 * sliding menu is closed first when it is showing. Positions 1, 4 and 7 can be locked by the
 * fragment's flags; a locked entry starts a password check for result, and Const.left_open records
 * which screen FaXingQuanMenuFragment.onResume should open afterwards. Positions 7 and 8 also
 * require a bossid other than "0".
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.aimeise.AimeiseFirstActivity;
import com.calvilin.ui.chaoliuquan.BookShelfActivity;
import com.calvilin.ui.consume.activity.ConsumerListActivity;
import com.calvilin.ui.customer.activity.CustomerListActivity;
import com.calvilin.ui.service.ServiceMenuMain;
import com.calvilin.ui.setting.activity.CheckPwdActivity;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.ui.taofaxing.activity.TaoFaXingActivity;
import com.calvilin.ui.waimaibao.activity.WaimaibaoActivity;
import com.calvilin.ui.xunfanji.XunfanjiActivity;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose dialog, lock flags and sliding menu this listener reads and changes.
     */
    private FaXingQuanMenuFragment menuFragment;

    MenuItemClickListener(FaXingQuanMenuFragment menuFragment2) {
        menuFragment = menuFragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // Both dialog fields are cleared so that initDialog rebuilds the login-method dialog, even
        // if the upgrade prompt replaced it earlier.
        if (Const.user == null) {
            menuFragment.dialog = null;
            menuFragment.dialogView = null;
            menuFragment.initDialog();
            menuFragment.dialog.show();
        } else if (Const.user.vip.equals("0")) {
            menuFragment.settingDialog = new PopupViewHolder(menuFragment.getActivity());
            menuFragment.dialog = new DialogUtil(menuFragment.getActivity(), menuFragment.settingDialog.rootView);
            menuFragment.dialog.setCanceledOnTouchOutside(false);
            menuFragment.dialog.type = 5;
            menuFragment.settingDialog.contentText.setText(menuFragment.getString(R.string.upgrade_vip));
            menuFragment.settingDialog.cancelText.setOnClickListener(menuFragment);
            menuFragment.settingDialog.okText.setOnClickListener(menuFragment);
            menuFragment.dialog.show();
        } else {
            // Recorded before the switch so that the fragment's onResume clears the two text-item
            // highlights, which light up only for 10 and 11.
            Const.currentClickP = position;
            StringBuilder sb = new StringBuilder("startImagePagerActivity(position)----");
            Log.w("---doop---", sb.append(position).append("-----").toString());
            switch (position) {
                case 0:
                    if (menuFragment.slidingMenu != null) {
                        if (menuFragment.slidingMenu.isMenuShowing()) {
                            menuFragment.slidingMenu.toggle();
                        }
                    }
                    menuFragment.startActivity(new Intent(menuFragment.getActivity(), XunfanjiActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    return;
                case 1:
                    if (menuFragment.slidingMenu != null) {
                        if (menuFragment.slidingMenu.isMenuShowing()) {
                            menuFragment.slidingMenu.toggle();
                        }
                    }
                    // A locked entry goes to CheckPwdActivity with the stored "gnpwd" value, a
                    // flag naming the entry (3 here) and isleft. left_open 2 tells the fragment's
                    // onResume to open CustomerListActivity once both unlock flags are set. The
                    // request is started through the activity, so request code 103 returns to the
                    // activity's onActivityResult.
                    if (menuFragment.customerLocked) {
                        Intent intent = new Intent(menuFragment.getActivity(), CheckPwdActivity.class);
                        intent.putExtra("datalock", SharePrefUtil.getString(menuFragment.getActivity(), "gnpwd", ""));
                        intent.putExtra("flag", 3);
                        intent.putExtra("isleft", true);
                        Const.left_open = 2;
                        menuFragment.getActivity().startActivityForResult(intent, 103);
                        return;
                    }
                    menuFragment.startActivity(new Intent(menuFragment.getActivity(), CustomerListActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    return;
                case 2:
                	if (menuFragment.slidingMenu != null) {
                		if (menuFragment.slidingMenu.isMenuShowing()) {
                			menuFragment.slidingMenu.toggle();
                		}
                	}
                	{
                		Intent appointmentIntent = new Intent(menuFragment.getActivity(), YuYKongActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                		appointmentIntent.putExtra("birthdayremind",false);
                		menuFragment.startActivity(appointmentIntent);
                		SharePrefUtil.saveInt(UILApplication.getInstance(), "yuyuekong", 1);
                	}
                	return;
                case 3:
                    if (menuFragment.slidingMenu != null) {
                        if (menuFragment.slidingMenu.isMenuShowing()) {
                            menuFragment.slidingMenu.toggle();
                        }
                    }
                    menuFragment.startActivity(new Intent(menuFragment.getActivity(), AimeiseFirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    return;
                case 4:
                    if (menuFragment.slidingMenu != null) {
                        if (menuFragment.slidingMenu.isMenuShowing()) {
                            menuFragment.slidingMenu.toggle();
                        }
                    }
                    // Locked path as for position 1, with flag 4 and left_open 3, which the
                    // fragment's onResume maps to ConsumerListActivity. The lock here is the flag
                    // read from "is_xfk".
                    if (menuFragment.xunfanjiLocked) {
                        Intent intent = new Intent(menuFragment.getActivity(), CheckPwdActivity.class);
                        intent.putExtra("datalock", SharePrefUtil.getString(menuFragment.getActivity(), "gnpwd", ""));
                        intent.putExtra("flag", 4);
                        intent.putExtra("isleft", true);
                        Const.left_open = 3;
                        menuFragment.getActivity().startActivityForResult(intent, 103);
                        return;
                    }
                    menuFragment.startActivity(new Intent(menuFragment.getActivity(), ConsumerListActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    return;
                case 5:
                    if (menuFragment.slidingMenu != null) {
                        if (menuFragment.slidingMenu.isMenuShowing()) {
                            menuFragment.slidingMenu.toggle();
                        }
                    }
                    menuFragment.startActivity(new Intent(menuFragment.getActivity(), BookShelfActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                	SharePrefUtil.saveInt(UILApplication.getInstance(), "eBook", 1);
                    return;
                case 6:
                	{
                	if (menuFragment.slidingMenu != null) {
                		if (menuFragment.slidingMenu.isMenuShowing()) {
                			menuFragment.slidingMenu.toggle();
                		}
                	}
                	Intent intent = new Intent(menuFragment.getActivity(), TaoFaXingActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                	Const.isxunfanjienter=false;
                	menuFragment.startActivity(intent);
                	}
                	return;
				case 7:
                    // A bossid of "0" shows the boss invitation instead. The message text is set
                    // first, initDialog builds a dialog only if none exists, and type 2 makes the
                    // confirm button show a toast. The menu stays open in this branch.
                    if (Const.user.bossid.equals("0")) {
                        menuFragment.dialogMessage.setText(menuFragment.getString(R.string.boss_login_invite));
                        menuFragment.initDialog();
                        menuFragment.dialog.type = 2;
                        menuFragment.dialog.show();
                    } else {
                        if (menuFragment.slidingMenu != null) {
                            if (menuFragment.slidingMenu.isMenuShowing()) {
                                menuFragment.slidingMenu.toggle();
                            }
                        }
                        // Locked path with flag 6 and left_open 4, which the fragment's onResume
                        // maps to WaimaibaoActivity.
                        if (menuFragment.waimaibaoLocked) {
                            Intent intent = new Intent(menuFragment.getActivity(), CheckPwdActivity.class);
                            intent.putExtra("datalock", SharePrefUtil.getString(menuFragment.getActivity(), "gnpwd", ""));
                            intent.putExtra("flag", 6);
                            intent.putExtra("isleft", true);
                            Const.left_open = 4;
                            menuFragment.getActivity().startActivityForResult(intent, 103);
                            return;
                        }
                        Intent intent = new Intent(menuFragment.getActivity(), WaimaibaoActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        menuFragment.startActivity(intent);
                        return;
                    }
                    return;
				case 8:
                    // Same bossid gate as position 7, but this entry has no lock check.
                    if (Const.user.bossid.equals("0")) {
                        menuFragment.dialogMessage.setText(menuFragment.getString(R.string.boss_login_invite));
                        menuFragment.initDialog();
                        menuFragment.dialog.type = 2;
                        menuFragment.dialog.show();
                    } else {
                    	if (menuFragment.slidingMenu != null) {
                    		if (menuFragment.slidingMenu.isMenuShowing()) {
                    			menuFragment.slidingMenu.toggle();
                    		}
                    	}
    	                menuFragment.startActivity(new Intent(menuFragment.getActivity(), ServiceMenuMain.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                    return;
            }
        }
    }
}
