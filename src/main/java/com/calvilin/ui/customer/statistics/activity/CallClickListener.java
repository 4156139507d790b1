/*
 * Confirm action of the call dialog. It cancels the dialog, then opens the system dialer with an
 * ACTION_DIAL tel: URI holding the activity's mobile number, so the call is not placed
 * automatically.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	CallClickListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.callDialog.cancel();
		Uri uri = Uri.parse("tel:"+activity.mobile);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}

}
