/*
 * Template button of the SMS sheet. It cancels actionDialog and starts MessageActivity for a
 * result, passing the customer's mobile in the "mtel" extra with request code 0.
 */
package com.calvilin.ui.consume.activity;

import android.content.Intent;
import android.view.View;

import com.calvilin.ui.msg.MessageActivity;

final class TemplateSmsListener  implements View.OnClickListener {

	private ConsumeManageActivity activity;
	TemplateSmsListener(ConsumeManageActivity activity){
		this.activity = activity;

	}
	public final void onClick(View v) {
		activity.actionDialog.cancel();
		Intent intent = new Intent(activity,MessageActivity.class);
		intent.putExtra("mtel",activity.mobile);
		activity.startActivityForResult(intent, 0);
	}
}
