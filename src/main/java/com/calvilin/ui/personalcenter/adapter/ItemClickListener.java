/*
 * Posts what 3 to the adapter's handler with the FocusedUser that getView tagged on the row
 * wrapper.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.view.View;

import com.calvilin.ui.personalcenter.bean.FocusedUser;

/**
 * 条目的点击响应
 *
 */
final class ItemClickListener implements View.OnClickListener {
	private FocusedUserAdapter adapter;
	ItemClickListener(FocusedUserAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		final FocusedUser user = (FocusedUser) view.getTag();
		adapter.handler.sendMessage(adapter.handler
				.obtainMessage(3,user));
}
}
