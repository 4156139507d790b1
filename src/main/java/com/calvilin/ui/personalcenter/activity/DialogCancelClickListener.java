/*
 * Click handler that cancels the owning EditorInfoFirstActivity's photoDialog, which the activity
 * must have created before any click arrives.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

/**
 * 点击取消以后，弹出框消失
 * */
final class DialogCancelClickListener implements
		View.OnClickListener {
	private EditorInfoFirstActivity activity;

	DialogCancelClickListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.photoDialog.cancel();
	}
}
