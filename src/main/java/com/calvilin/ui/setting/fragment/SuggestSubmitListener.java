package com.calvilin.ui.setting.fragment;

import android.view.View;

import com.loopj.android.http.a_2;

/**
 * 反馈提交按钮的点击事件
 */
final class SuggestSubmitListener implements View.OnClickListener {

	private FragmentSuggestion suggestFragment;

	SuggestSubmitListener(FragmentSuggestion f) {
		this.suggestFragment = f;
	}

	@Override
	public final void onClick(View v) {

		String suggest = suggestFragment.feedbackInput.getText().toString();
		// When a_2.isValid returns false, the user is prompted and no request is sent.
		if (!a_2.isValid(suggest)) {
			suggestFragment.showToast("请输入您的建议");
		} else {
			a_2.hideKeyboard(suggestFragment.getActivity(),
					suggestFragment.feedbackInput.getWindowToken());

			// The field keeps its text, because the response handler reads it again on success.
			suggestFragment.submitSuggestion(suggest);
		}
	}

}
