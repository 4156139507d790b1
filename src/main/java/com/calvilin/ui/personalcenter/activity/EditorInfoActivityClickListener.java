/*
 * Forwards any click to the activity's own onClick as if the avatar layout were tapped, so both
 * views share that one handling path.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class EditorInfoActivityClickListener implements View.OnClickListener {
	private EditorInfoFirstActivity activity;

	EditorInfoActivityClickListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onClick(activity.views.avatarLayout);
	}
}
