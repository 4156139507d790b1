/*
 * Closes VipActivity when clicked; it is attached to the title bar's left text.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class VipBackClickListener implements android.view.View.OnClickListener {
	private VipActivity activity;

	VipBackClickListener(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
