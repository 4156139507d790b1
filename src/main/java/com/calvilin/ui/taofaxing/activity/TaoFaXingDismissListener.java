/*
 * Restores the filter bar whenever the sort popup closes, by any route: all four tab radios are
 * unchecked and the header arrow goes back to its normal drawable.
 */
package com.calvilin.ui.taofaxing.activity;

import android.widget.PopupWindow;

final class TaoFaXingDismissListener implements PopupWindow.OnDismissListener {
	private TaoFaXingActivity activity;

	TaoFaXingDismissListener(TaoFaXingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.radioStyle.setChecked(false);
		activity.radioLength.setChecked(false);
		activity.radioCurl.setChecked(false);
		activity.radioColor.setChecked(false);

		// Setting this to true makes the next click in TaoFaXingFilterClickListener open the popup
		// rather than close it.
		activity.firstLoad = true;
		activity.userHeader.rightText.setCompoundDrawablesWithIntrinsicBounds(
				null, null, activity.drawableNormal, null);
	}
}
