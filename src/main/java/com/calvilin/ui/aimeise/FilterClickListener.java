package com.calvilin.ui.aimeise;

import android.view.View;

import com.calvilin.stylist.v3.R;

/**
 * Each header item checks exactly one radio and loads its sort option. ranking6 maps to
 * radioFourth and 0, ranking7 to radioSecond and 1, ranking8 to radioThird and 2, and ranking9 to
 * radioFirst and 3. Other ids do nothing.
 */
final class FilterClickListener implements View.OnClickListener {

	private AimeiseImgSel imgSel;

	FilterClickListener(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ranking6_fr:
			imgSel.radioFourth.setChecked(true);
			imgSel.radioSecond.setChecked(false);
			imgSel.radioThird.setChecked(false);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(0);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.ranking7_fr:
			imgSel.radioFourth.setChecked(false);
			imgSel.radioSecond.setChecked(true);
			imgSel.radioThird.setChecked(false);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(1);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.ranking8_fr:
			imgSel.radioFourth.setChecked(false);
			imgSel.radioSecond.setChecked(false);
			imgSel.radioThird.setChecked(true);
			imgSel.radioFirst.setChecked(false);

			imgSel.loadSortOptions(2);
			imgSel.sortAdapter.notifyDataSetChanged();
			imgSel.filterPopup.showAsDropDown(imgSel.toggleLayoutFirst, 0, 0);
			break;
		case R.id.ranking9_fr:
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
