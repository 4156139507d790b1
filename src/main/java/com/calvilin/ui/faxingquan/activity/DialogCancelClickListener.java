/*
 * Closes the upload activity's dialog and clears its picSlot choice by setting it to -1.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	DialogCancelClickListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	@Override
	public void onClick(View v) {
		uploadActivity.dialog.cancel();
		// Cancelling the dialog leaves no frame chosen.
		uploadActivity.picSlot = -1;
	}

}
