/*
 * Handles messages whose obj is a FocusedUser for FansUsersActivity. what 3 toggles following of
 * that user, what 4 opens that user's personal center, and any other value is ignored.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.personalcenter.bean.FocusedUser;

final class FansUsersHandler extends Handler {
	private FansUsersActivity activity;

	FansUsersHandler(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			activity.selectedUser = (FocusedUser) msg.obj;
			// The value of p is kept in selectedPosition before any request, so the follow or
			// unfollow reply can update that row.
			activity.selectedPosition = activity.selectedUser.p;
			// A concern of "1" means the user is already followed, so unfollowing waits for
			// confirmation in dialog 0. Any other value, null included, follows at once.
			if ("1".equals(activity.selectedUser.concern)) {
				activity.showConfirmDialog(0, activity.getString(R.string.cancel_focused));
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
			activity.finish();
			break;
		}
	}
}
