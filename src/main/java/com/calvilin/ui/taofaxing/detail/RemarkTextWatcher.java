/*
 * Keeps the fragment's remark input within maxLength. TextWatcher calls onTextChanged before
 * afterTextChanged, so lastText always holds the current text when the length check runs.
 */
package com.calvilin.ui.taofaxing.detail;

import android.text.Editable;
import android.text.TextWatcher;

final class RemarkTextWatcher implements TextWatcher {

	private TaoFaXingDetailFragment activity;

	private CharSequence 
		lastText;
	private int
		selectionStart, selectionEnd;
	RemarkTextWatcher(TaoFaXingDetailFragment activity2) {
		this.activity = activity2;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		int max = activity.maxLength;
		int len = editable.length();


		// The selection is read from the fragment's input field, which must be the field this
		// watcher is attached to.
		selectionStart = activity.views.inputField.getSelectionStart();
		selectionEnd = activity.views.inputField
				.getSelectionEnd();
		System.out.println("start=============" + selectionStart
				+ ",end===========" + selectionEnd);

		// over the limit: drop the character just typed and keep the cursor in place
		if (lastText.length() > activity.maxLength) {
			// Removes the span from one before the cursor up to the selection end. With the cursor
			// at 201 and no selection, this deletes the character at index 200.
			editable.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			// setText fires this watcher again. After a one-character trim the length equals
			// maxLength, which is not greater than it, so the second pass does nothing.
			activity.views.inputField.setText(editable);
			activity.views.inputField
					.setSelection(tempSelection);
			
			activity.showToast("备注内容已超过200字");

			return;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
		System.out.println("ssss  temp===" + s);
	}
}
