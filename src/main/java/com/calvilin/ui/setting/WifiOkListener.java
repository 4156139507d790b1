/*
 * Confirm handler of the Wi-Fi prompt; it only closes the dialog and starts nothing.
 */
package com.calvilin.ui.setting;

import android.view.View;

final class WifiOkListener implements View.OnClickListener{

	private WifiDialogActivity activity ;
	
	WifiOkListener(WifiDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
	
}
