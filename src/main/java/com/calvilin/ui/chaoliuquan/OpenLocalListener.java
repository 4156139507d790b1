/*
 * Opens BookLocalActivity from the bookshelf when clicked, using setFlags with 131072, which
 * replaces any flags the intent had.
 */
package com.calvilin.ui.chaoliuquan;

import android.content.Intent;
import android.view.View;

final class OpenLocalListener implements View.OnClickListener {
	private BookShelfActivity activity;

	OpenLocalListener(BookShelfActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent(this.activity, BookLocalActivity.class)
		.setFlags(131072);
		this.activity.startActivity(localIntent);
	}
}
