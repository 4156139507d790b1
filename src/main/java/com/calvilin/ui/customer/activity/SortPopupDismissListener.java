/*
 * Whenever the sort popup closes, edit mode is switched off and the arrow icon reset, so the next
 * opening starts in filter mode.
 */
package com.calvilin.ui.customer.activity;

import android.widget.PopupWindow;

import com.calvilin.R;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
	private CustomerListActivity activity;
	
	SortPopupDismissListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.sortAdapter.setEditMode(false);
		activity.sortArrowIcon.setBackgroundResource(R.drawable.submenu_arrowrodright);
	}
}
