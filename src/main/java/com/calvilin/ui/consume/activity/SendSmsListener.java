/*
 * Direct-send button of the SMS sheet. It cancels actionDialog and opens an ACTION_SENDTO smsto:
 * intent addressed to the activity's cached mobile, which is empty if no summary has loaded.
 */
package com.calvilin.ui.consume.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SendSmsListener implements View.OnClickListener{

	private ConsumeManageActivity activity;
	SendSmsListener(ConsumeManageActivity activity){
		this.activity = activity;

	}
	public final void onClick(View v) {
		activity.actionDialog.cancel();
		Uri smsToUri = Uri.parse("smsto:" + activity.mobile);
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		activity.startActivity(intent);
	}
}
