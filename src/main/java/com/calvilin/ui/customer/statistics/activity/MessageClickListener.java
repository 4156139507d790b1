/*
 * Template button of the SMS menu. It cancels the menu, then opens the in-app MessageActivity with
 * the customer's number under the mtel extra, started for a result with request code 0.
 */
package com.calvilin.ui.customer.statistics.activity;

import android.content.Intent;
import android.view.View;

import com.calvilin.ui.msg.MessageActivity;

final class MessageClickListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	MessageClickListener(CustomerPersionStatisticsActivity activity){
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.menuDialog.cancel();
		Intent sendIntent=new Intent(activity,MessageActivity.class);
		sendIntent.putExtra("mtel", activity.mobile);
		activity.startActivityForResult(sendIntent, 0);
	}

}
