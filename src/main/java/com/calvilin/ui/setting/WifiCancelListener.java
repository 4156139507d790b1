/*
 * Cancel handler of the Wi-Fi prompt; like WifiOkListener, it only closes the dialog.
 */
package com.calvilin.ui.setting;

import android.view.View;

final class WifiCancelListener implements android.view.View.OnClickListener{

	private WifiDialogActivity activity ;
	
	WifiCancelListener(WifiDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
