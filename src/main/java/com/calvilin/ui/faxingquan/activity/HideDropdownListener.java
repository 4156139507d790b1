package com.calvilin.ui.faxingquan.activity;

import android.view.View;

/** 顶栏位置的点击空白处通用隐藏处理事件 */
final class HideDropdownListener implements View.OnClickListener {
	private FaXingQuanModelActivity activity;
	HideDropdownListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}

	/**
	 * A tap on the bound view only ever hides overlayLayout, never shows it.
	 */
	public final void onClick(View v) {
		activity.overlayLayout.setVisibility(View.GONE);
	}
}
