/*
 * Saves the hobby choice by returning the edit box's untrimmed text under "hobby" with result code
 * 30, then closes the hobby activity.
 */
package com.calvilin.ui.personalcenter.activity;

import android.content.Intent;
import android.view.View;

final class CustomerHobbySaveListener implements View.OnClickListener {

	private CustomerHobbyActivity activity;

	CustomerHobbySaveListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("hobby", activity.hobbyEdit.getText().toString());
		activity.setResult(30, intent);
		activity.finish();
	}
}
