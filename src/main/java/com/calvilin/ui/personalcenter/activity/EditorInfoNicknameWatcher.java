/*
 * Caps the nickname box's length. onTextChanged stores the latest text, and afterTextChanged
 * compares that stored text's length with activity.maxNicknameLength, removing the character
 * before the cursor and showing a toast when the cap is passed.
 */
package com.calvilin.ui.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EditorInfoNicknameWatcher implements TextWatcher {

	/**
	 * 监听的引用
	 */
	private EditorInfoActivity activity;

	EditorInfoNicknameWatcher(EditorInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Set only by onTextChanged and read by afterTextChanged, so onTextChanged has to run first
	 * for each edit.
	 */
	private CharSequence text;
	private int selectionStart;
	private int selectionEnd;

	@Override
	public final void afterTextChanged(Editable s) {
		// The cap is read from activity.maxNicknameLength on every change.
		int maxLength = activity.maxNicknameLength; // 允许输入的最大长度
		int charNum = s.length(); // 目前输入的个数
		selectionStart = activity.views.nicknameView.getSelectionStart();
		selectionEnd = activity.views.nicknameView.getSelectionEnd();
		System.out.println("start=============" + selectionStart + ",end===========" + selectionEnd);
		if (text.length() > maxLength) {
			// Over the cap, the range from one before the selection start to the selection end is
			// deleted. With the cursor at 17 and no selection, index 16, the just-typed character,
			// is removed.
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.views.nicknameView.setText(s);
			activity.views.nicknameView.setSelection(tempSelection);
			activity.showToast("昵称长度不能超过16个字符");
		}

	}

	/**
	 * CharSequence s:输入之前EditText的文本 start:光标的位置
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * CharSequence s:输入之后EditText的文本 start:光标的起始位置
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		text = s;
		System.out.println("ssss  temp===" + text);

	}
}
