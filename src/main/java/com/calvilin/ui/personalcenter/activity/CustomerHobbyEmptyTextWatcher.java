/*
 * A text watcher whose constructor and all three callbacks have empty bodies, so attaching it has
 * no effect on the text or the hobby activity.
 */
package com.calvilin.ui.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CustomerHobbyEmptyTextWatcher implements TextWatcher {

	CustomerHobbyEmptyTextWatcher(CustomerHobbyActivity customerHobbyActivity) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
