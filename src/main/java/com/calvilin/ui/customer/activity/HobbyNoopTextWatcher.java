/*
 * Implements every TextWatcher callback as empty and ignores the activity given to its
 * constructor, so it has no effect on the hobby text.
 */
package com.calvilin.ui.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class HobbyNoopTextWatcher implements TextWatcher {
	HobbyNoopTextWatcher(CustomerHobbyActivity activity) {}

	@Override
	public final void afterTextChanged(Editable arg0) {}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
}
