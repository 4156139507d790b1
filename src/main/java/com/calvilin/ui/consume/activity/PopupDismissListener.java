/*
 * Puts the sort arrow back to gray_select_bottom whenever the category popup closes. This covers
 * outside touches and item picks, which bypass the llSort toggle.
 */
package com.calvilin.ui.consume.activity;

import android.widget.PopupWindow;

import com.calvilin.R;

final class PopupDismissListener implements PopupWindow.OnDismissListener{
	private ConsumerListActivity activity;
	PopupDismissListener(ConsumerListActivity activity){
		this.activity = activity;
	}
	public final void onDismiss() {
		activity.showSortIcon.setBackgroundResource(R.drawable.gray_select_bottom);
	}
}
