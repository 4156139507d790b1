/*
 * Toggles the sort popup from the title. When allStyles is true it opens the popup below
 * image_title_fr with the checked icon; when false it closes it with the unchecked icon. Both
 * branches first load sort option 4 and show the reset text.
 */
package com.calvilin.ui.aimeise;

import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.R;

final class ToggleCenterTextListener implements View.OnClickListener {

	private AimeiseImgSel imgSel;

	ToggleCenterTextListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onClick(View v) {
		LogUtil.e("centerTx", "centerTx = " + imgSel.allStyles);
		imgSel.loadSortOptions(4);

		imgSel.popupResetText.setVisibility(View.VISIBLE);

		// 弹窗未显示时打开，否则关闭
		if (imgSel.allStyles) {
			imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(
					null, null, imgSel.iconChecked, null);

			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(
					imgSel.findViewById(R.id.image_title_fr), 0, 0);
		} else {
			imgSel.titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(
					null, null, imgSel.iconUnchecked, null);

			imgSel.filterPopup.dismiss();
		}
		// The flip comes last, so the branch above always acts on the value from before this tap.
		imgSel.allStyles = !imgSel.allStyles;
	}
}
