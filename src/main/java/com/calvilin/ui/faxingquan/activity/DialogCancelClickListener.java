package com.calvilin.ui.faxingquan.activity;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	DialogCancelClickListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
	}

	@Override
	public void onClick(View v) {
		uploadActivity.alertDialog.cancel();
		// Cancelling the dialog still calls startPhotoZoom, always with -1.
		uploadActivity.startPhotoZoom(-1);
	}

}
