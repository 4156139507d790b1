/*
 * Posts what 3 to the adapter's handler with the FocusedUser that getView set as the follow
 * button's tag.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.view.View;

import com.calvilin.ui.personalcenter.bean.FocusedUser;

/**
 * 关注按钮的点击响应
 *
 */
final class ConcernButtonListener implements View.OnClickListener {
	private FocusedUserAdapter adapter;
	ConcernButtonListener(FocusedUserAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		final FocusedUser user = (FocusedUser) view.getTag();
		adapter.handler.sendMessage(adapter.handler
				.obtainMessage(3,user));
	}
}
