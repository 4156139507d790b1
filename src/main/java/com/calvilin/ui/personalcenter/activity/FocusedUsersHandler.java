/*
 * Dispatches FocusedUser messages for FocusedUsersActivity. what 3 follows the user, or asks for
 * confirmation first when the user is already followed. what 4 opens the user's personal center
 * and closes this screen.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.personalcenter.bean.FocusedUser;

final class FocusedUsersHandler extends Handler {
	private FocusedUsersActivity activity;

	FocusedUsersHandler(FocusedUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			activity.selectedUser = (FocusedUser) msg.obj;
			// The value of p is kept in selectedPosition so the later follow or unfollow reply can
			// update that row.
			activity.selectedPosition = activity.selectedUser.p;
			if ("1".equals(activity.selectedUser.concern)) {
				activity.showConfirmDialog(0, "是否确定取消关注");
				break;
			}
			activity.follow(activity.selectedUser.uid);
			break;

		case 4:
			FocusedUser u = (FocusedUser) msg.obj;
			Intent intent = new Intent(activity.getThis(),
					PersonalCenterMainActivity.class);
			intent.putExtra("uid", u.uid);
			LogUtil.e("uid", "-------------uid = " + u.uid);
			activity.startActivity(intent);
			// finish() removes this list from the back stack, so pressing back in the personal
			// center does not return here.
			activity.finish();
			break;
		}
	}
}
