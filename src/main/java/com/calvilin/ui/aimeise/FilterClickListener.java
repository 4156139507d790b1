/*
 * Handles taps on the four header items. Each tap checks one sort radio, loads that sort option,
 * refreshes sortAdapter and shows filterPopup anchored at toggleLayoutFirst. Unlike
 * FilterCheckedListener it never touches popupResetText, so the reset text keeps whatever
 * visibility ToggleCenterTextListener last set.
 */
package com.calvilin.ui.aimeise;

import android.view.View;

import com.calvilin.R;

/**
 * Each header item checks exactly one radio and loads its sort option. layone maps to
 * radioFourth and 0, laytwo to radioSecond and 1, laythree to radioThird and 2, and layfour to
 * radioFirst and 3. Other ids do nothing.
 */
final class FilterClickListener implements View.OnClickListener {

	private AimeiseImgSel imgSel;

	FilterClickListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onClick(View v) {
		// Every case runs the same order: radios first, then loadSortOptions, then
		// notifyDataSetChanged, so the adapter refresh comes after the new option set is loaded.
		switch (v.getId()) {
		case R.id.layone:
			imgSel.radioFourth.setChecked(true);
			imgSel.radioSecond.setChecked(false);
			imgSel.radioThird.setChecked(false);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(0);
			imgSel.sortAdapter.notifyDataSetChanged();
			// With offsets 0, 0 the popup opens directly below the anchor, aligned to its left
			// edge.
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.laytwo:
			imgSel.radioFourth.setChecked(false);
			imgSel.radioSecond.setChecked(true);
			imgSel.radioThird.setChecked(false);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(1);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.laythree:
			imgSel.radioFourth.setChecked(false);
			imgSel.radioSecond.setChecked(false);
			imgSel.radioThird.setChecked(true);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(2);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.layfour:
			imgSel.radioFourth.setChecked(false);
			imgSel.radioSecond.setChecked(false);
			imgSel.radioThird.setChecked(false);
			imgSel.radioFirst.setChecked(true);

			imgSel.loadSortOptions(3);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		}
	}
}
