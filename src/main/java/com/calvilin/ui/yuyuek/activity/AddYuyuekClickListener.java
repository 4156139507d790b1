/*
 * Opens AddYuyuekActivity from YuYKongActivity with request code 100, so the result comes back to
 * YuYKongActivity tagged with that code.
 */
package com.calvilin.ui.yuyuek.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加预约
 */
final class AddYuyuekClickListener implements View.OnClickListener {
	private YuYKongActivity activity;

	AddYuyuekClickListener(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getThis(), AddYuyuekActivity.class);
		activity.startActivityForResult(intent, 100);
	}
}
