package com.calvilin.ui.chaoliuquan;

import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

/**
 * Toggles the sort dropdown under the title bar's right text. When autoRefresh is true, a click
 * sets the selected icon, refreshes the sort list and shows the popup; otherwise it restores the
 * normal icon and dismisses the popup. The flag flips after every click, so clicks alternate
 * between the two branches.
 */
final class CenterClickListener implements View.OnClickListener {
	private BookShelfActivity activity;

	CenterClickListener(BookShelfActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		LogUtil.e("centerTx", "centerTx = " + this.activity.autoRefresh);
		if (this.activity.autoRefresh) {
			this.activity.titleBar.rightText
			.setCompoundDrawablesWithIntrinsicBounds(null, null,
					this.activity.selectedIcon, null);
			this.activity.sortAdapter.notifyDataSetChanged();
			this.activity.popupWindow.showAsDropDown(
					this.activity.titleBar.rightText, 0, 0);
		} else {
			this.activity.titleBar.rightText
			.setCompoundDrawablesWithIntrinsicBounds(null, null,
					this.activity.normalIcon, null);
			this.activity.popupWindow.dismiss();
		}
		this.activity.autoRefresh = !this.activity.autoRefresh;
	}

}
