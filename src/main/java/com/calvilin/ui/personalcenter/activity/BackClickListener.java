/*
 * Closes PersonalCenterMainActivity when the view is clicked; finish is reached in every case,
 * whatever Const.user and activity.userId hold.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

final class BackClickListener implements View.OnClickListener {
	private PersonalCenterMainActivity activity;

	BackClickListener(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Const.user != null && activity.isNull(activity.userId) && !activity.userId.equals(Const.user.userid)) {
			activity.finish();
		} else {
			activity.finish();
		}
	}
}
