/*
 * Closes the update dialog without downloading, clearing Const.isShowLeft just as the confirm path
 * does.
 */
package com.calvilin.ui.setting;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

final class UpdateDismissListener implements
        android.view.View.OnClickListener {

	private UpDateAPKDialogActivity activity;
	
	UpdateDismissListener(UpDateAPKDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Const.isShowLeft = false;
		activity.finish();

	}

}
