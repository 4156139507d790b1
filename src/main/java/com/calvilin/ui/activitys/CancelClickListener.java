/*
 * Dialog button handler that dismisses the dialog and then finishes the owning CropImageActivity;
 * it backs the alert shown when the source image is too small.
 */
package com.calvilin.ui.activitys;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener{

	private CropImageActivity activity;
	CancelClickListener(CropImageActivity activity){
		super();
		this.activity= activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		activity.finish();        
	}

}
