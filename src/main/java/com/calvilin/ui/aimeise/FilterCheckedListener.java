/*
 * Reacts when one of four sort radios becomes checked. It hides the reset text, keeps only that
 * radio checked and loads the matching sort option. It then refreshes sortAdapter and drops
 * filterPopup below toggleLayoutFirst. The id mapping matches FilterClickListener, from rb_fourth
 * giving 0 through rb_first giving 3.
 */
package com.calvilin.ui.aimeise;

import android.view.View;
import android.widget.CompoundButton;

import com.calvilin.R;

final class FilterCheckedListener implements
		CompoundButton.OnCheckedChangeListener {

	private AimeiseImgSel imgSel;

	FilterCheckedListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Unchecked events do nothing, so the setChecked(false) calls below trigger no work if
		// they reach this listener.
		if (isChecked) {
			// 隐藏恢复默认文字
			imgSel.popupResetText.setVisibility(View.GONE);

			switch (v.getId()) {
			case R.id.rb_fourth:
				imgSel.radioFourth.setChecked(true);
				imgSel.radioSecond.setChecked(false);
				imgSel.radioThird.setChecked(false);
				imgSel.radioFirst.setChecked(false);

				imgSel.loadSortOptions(0);
				break;
			case R.id.rb_second:
				imgSel.radioFourth.setChecked(false);
				imgSel.radioSecond.setChecked(true);
				imgSel.radioThird.setChecked(false);
				imgSel.radioFirst.setChecked(false);

				imgSel.loadSortOptions(1);
				break;
			case R.id.rb_third:
				imgSel.radioFourth.setChecked(false);
				imgSel.radioSecond.setChecked(false);
				imgSel.radioThird.setChecked(true);
				imgSel.radioFirst.setChecked(false);

				imgSel.loadSortOptions(2);
				break;
			case R.id.rb_first:
				imgSel.radioFourth.setChecked(false);
				imgSel.radioSecond.setChecked(false);
				imgSel.radioThird.setChecked(false);
				imgSel.radioFirst.setChecked(true);

				imgSel.loadSortOptions(3);
				break;
			}
			// An id outside the four cases still refreshes the adapter and shows the popup, with
			// no sort option loaded first.
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
		}
	}
}
