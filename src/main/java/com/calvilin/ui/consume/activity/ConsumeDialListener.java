/*
 * Closes the activity's call dialog, then opens the phone dialer with the activity's mobile number
 * already filled in.
 */
package com.calvilin.ui.consume.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class ConsumeDialListener implements OnClickListener {
	private ConsumeManageActivity activity;

	ConsumeDialListener(ConsumeManageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.cancel();
		Uri uri = Uri.parse("tel:" + activity.mobile);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		// ACTION_DIAL only shows the number in the dialer, and the user still has to place the
		// call.
		activity.startActivity(intent);
	}

}
