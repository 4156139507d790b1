/*
 * Resets the header control to its default style label, closes the sort popup and restores the
 * normal arrow. Only the label changes here; no data is reloaded.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

final class TaoFaXingStyleResetListener implements View.OnClickListener {
	private TaoFaXingActivity activity;

	TaoFaXingStyleResetListener(TaoFaXingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.userHeader.rightText.setText("全部风格");
		activity.sortPopup.dismiss();
		activity.firstLoad = true;
		activity.userHeader.rightText.setCompoundDrawablesWithIntrinsicBounds(
				null, null, activity.drawableNormal, null);
	}
}
