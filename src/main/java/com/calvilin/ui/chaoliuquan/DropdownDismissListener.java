/*
 * Whenever the sort popup is dismissed, resets the title bar's right-hand icon to the normal one,
 * so the arrow matches the closed popup.
 */
package com.calvilin.ui.chaoliuquan;

import android.widget.PopupWindow;

final class DropdownDismissListener implements PopupWindow.OnDismissListener {
	private BookShelfActivity activity;

	DropdownDismissListener(BookShelfActivity a) {
		this.activity = a;
	}

	@Override
	public final void onDismiss() {
		this.activity.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(
				null, null, this.activity.normalIcon, null);
	}

}
