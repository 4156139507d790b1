/*
 * Click handler on CustomerListActivity's add dialog for adding a customer from the phone's
 * contacts.
 */
package com.calvilin.ui.customer.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Closes the add dialog and opens the phone book; the picked contact comes back to
 * onActivityResult as request 1.
 */
final class AddFromContactsClickListener implements View.OnClickListener {
	private CustomerListActivity activity;
	
	AddFromContactsClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// The dialog is cancelled first, so it is gone whatever the contact picker returns.
		activity.alertDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}
}
