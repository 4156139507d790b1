/*
 * Puts the down-arrow icon back on the sort control whenever the sort popup closes, however it was
 * closed.
 */
package com.calvilin.ui.consume.activity;

import android.widget.PopupWindow;

import com.calvilin.R;

final class ConsumeListDismissListener implements PopupWindow.OnDismissListener {

	private ConsumeListActivity activity;

	ConsumeListDismissListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		this.activity.sortIcon.setBackgroundResource(R.drawable.down_arrow);
	}
}
