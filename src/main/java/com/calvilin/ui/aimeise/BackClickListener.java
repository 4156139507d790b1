/*
 * Closes the AimeiseImgSel screen on click, after writing 10 into the shared static
 * Const.currentClickP.
 */
package com.calvilin.ui.aimeise;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

final class BackClickListener implements View.OnClickListener {

	private AimeiseImgSel imgSel;

	BackClickListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onClick(View v) {
		
		Const.currentClickP=10;
		
		imgSel.finish();
	}
}
