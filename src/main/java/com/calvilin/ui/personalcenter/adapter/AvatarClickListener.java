/*
 * Posts what 4 to the adapter's handler with the FocusedUser that getView stored as the avatar's
 * tag.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.view.View;

import com.calvilin.ui.personalcenter.bean.FocusedUser;

/**
 * 头像的点击响应
 *
 */
final class AvatarClickListener implements View.OnClickListener {
	private FocusedUserAdapter adapter;
	AvatarClickListener(FocusedUserAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		final FocusedUser user = (FocusedUser) view.getTag();
		adapter.handler.sendMessage(adapter.handler
				.obtainMessage(4,user));
	}
}
