/*
 * Dialog button handler that puts the crop activity's originalBitmap back into the crop view
 * through showBitmap, resetting the crop box after a crop that was too narrow.
 */
package com.calvilin.ui.activitys;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener{


	private CropImageActivity activity;
	ReloadClickListener(CropImageActivity activity){
		super();
		this.activity= activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		activity.showBitmap(activity.originalBitmap);
	}

}
