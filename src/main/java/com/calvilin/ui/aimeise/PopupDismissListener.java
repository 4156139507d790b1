/*
 * On popup dismissal, unchecks all four sort radios, restores the unchecked title icon and sets
 * allStyles to true, which makes ToggleCenterTextListener's next tap open the popup.
 */
package com.calvilin.ui.aimeise;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	private AimeiseImgSel imgSel;

	PopupDismissListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onDismiss() {
		imgSel.radioFourth.setChecked(false);
		imgSel.radioSecond.setChecked(false);
		imgSel.radioThird.setChecked(false);
		imgSel.radioFirst.setChecked(false);
		imgSel.allStyles = true;

		imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null,
				null, imgSel.iconUnchecked, null);
	}
}
