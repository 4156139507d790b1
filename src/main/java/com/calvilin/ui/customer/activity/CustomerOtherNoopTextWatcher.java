/*
 * Implements every TextWatcher callback as empty and ignores the activity passed to its
 * constructor, so attaching it changes nothing when text is edited.
 */
package com.calvilin.ui.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CustomerOtherNoopTextWatcher implements TextWatcher {
	CustomerOtherNoopTextWatcher(CustomerOtherActivity activity) {}

	@Override
	public final void afterTextChanged(Editable arg0) {}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
}
