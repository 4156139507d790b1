/*
 * Allows one location request at a time. While locating is false, a wait prompt is shown.
 * Otherwise the progress dialog opens, the client starts, and locating is set false until
 * onLocated resets it. A null client leaves the flag unchanged.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class VipLocateClickListener implements android.view.View.OnClickListener {
	private VipActivity activity;

	VipLocateClickListener(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 定位操作 
		if (!activity.locating) {
			activity.showToast(
					"请稍等正在获取中");
		} else if (activity.locationClient != null) {
				activity.showDialog("正在获取…");
				activity.locationClient.start();
				activity.locating = false;
		}
	}

}
