/*
 * Finishes the AimeiseImgSel screen on any click, and leaves Const.currentClickP as it is, unlike
 * BackClickListener.
 */
package com.calvilin.ui.aimeise;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private AimeiseImgSel imgSel;

	CloseClickListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onClick(View v) {
		imgSel.finish();
	}
}
