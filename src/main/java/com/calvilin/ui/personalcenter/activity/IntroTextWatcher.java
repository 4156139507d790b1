/*
 * Keeps the intro field at no more than maxIntroLength characters. onTextChanged records the new
 * text, and afterTextChanged, which TextWatcher calls after it, checks that text's length and
 * removes the excess.
 */
package com.calvilin.ui.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制个人简介的字数
 */
final class IntroTextWatcher implements TextWatcher {
    private EditorInfoFirstActivity activity;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence currentText;
    IntroTextWatcher(
            final EditorInfoFirstActivity editorInfoFirstActivity) {
        activity = editorInfoFirstActivity;
    }
    @Override
    public final void beforeTextChanged(
            final CharSequence s, final int start,
            final int count, final int after) {
    }
    @Override
    public final void onTextChanged(final CharSequence s,
                                    final int start, final int before,
                                    final int count) {
        // Must be set here because afterTextChanged reads it for the length check.
        currentText=s;
        System.out.println("ssss  temp==="+s);
    }
    @Override
    public final void afterTextChanged(final Editable temp) {

        int cancelCount = activity.maxIntroLength ;
        int selectLeth = temp.length();
        selectionStart = activity.views.introEdit.getSelectionStart();
        selectionEnd = activity.views.introEdit.getSelectionEnd();
        System.out.println("start============="+selectionStart+",end==========="+selectionEnd);
        // When over the limit, removes from one before the selection start up to the selection
        // end. For example, typing the 101st character at the end gives start and end 101, so
        // range 100 to 101 is deleted and 100 characters remain.
        if (currentText.length() > activity.maxIntroLength) {
            temp.delete(selectionStart-1, selectionEnd);
            int tempSelection = selectionStart;
            activity.views.introEdit.setText(temp);
            activity.views.introEdit.setSelection(tempSelection);
            activity.showToast("简介内容已超过100字");
        }
    }
}
