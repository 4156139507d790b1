/*
 * Closes the Flash3Activity it was given when the clicked view is tapped; Flash3Activity uses it
 * for the title bar's left back text.
 */
package com.calvilin.userCenter.flash;

import android.view.View;

/** 点击时结束页面 */
final class FinishClickListener implements View.OnClickListener {
	private Flash3Activity activity;
	
	FinishClickListener(Flash3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
