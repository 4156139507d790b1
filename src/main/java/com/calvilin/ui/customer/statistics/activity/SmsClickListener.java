/*
 * Direct-send button of the SMS menu. It cancels the menu, then hands an ACTION_SENDTO smsto: URI
 * with the customer's number to the system messaging app.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsClickListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	SmsClickListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.menuDialog.cancel();
		Uri uri = Uri.parse("smsto:"+activity.mobile);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(intent);
	}

}
