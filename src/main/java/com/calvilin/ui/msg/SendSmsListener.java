/*
 * Opens the messaging app on the activity's phone number with the row's text as the body, then
 * closes the template screen.
 */
package com.calvilin.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

final class SendSmsListener implements View.OnClickListener {
	private MessageActivity activity;

	SendSmsListener(MessageActivity activity, EditText templateEditText) {
		this.activity = activity;
		this.editText = templateEditText;
	}

	private final EditText editText;

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("smsto:"
				+ activity.phoneNumber);
		Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
		// Reads the field, not the tag, so unsaved edits are sent, trimmed.
		mIntent.putExtra("sms_body", editText.getText().toString().trim());
		activity.startActivity(mIntent);
		activity.finish();
	}
}
