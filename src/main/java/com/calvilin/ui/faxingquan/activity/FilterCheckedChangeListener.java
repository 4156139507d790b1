/*
 * Checked-change handler for FaXingQuanModelActivity's four sort filters, each present as two
 * buttons. Checking one leaves exactly one of orderRadio1 to orderRadio4 checked and loads that
 * filter's options by index. It then refreshes sortAdapter and opens sortPopup under rankLayout.
 * All the state it changes lives on the activity.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.view.View;
import android.widget.CompoundButton;

/** 筛选项选中状态改变事件 */
final class FilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private FaXingQuanModelActivity activity;
	FilterCheckedChangeListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	/**
	 * Events with isChecked false are ignored, so unchecking the other filters below does no work
	 * here.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The confirm button is hidden whenever any filter becomes checked, including an
			// unknown id.
			activity.sortConfirmButton.setVisibility(View.GONE);
			// Two view ids map to each filter index 0–3, and both ids of a pair behave the same.
			switch (buttonView.getId()) {
				case R.id.rb_changdu:
				case R.id.rb_changdu1:
					activity.orderRadio1.setChecked(true);
					activity.orderRadio2.setChecked(false);
					activity.orderRadio3.setChecked(false);
					activity.orderRadio4.setChecked(false);
					// The index passed to loadSortOptions follows the radio order: 0 for
					// orderRadio1 up to 3 for orderRadio4.
					activity.loadSortOptions(0);
					break;
				case R.id.rb_gender:
				case R.id.rb_gender1:
					activity.orderRadio1.setChecked(false);
					activity.orderRadio2.setChecked(true);
					activity.orderRadio3.setChecked(false);
					activity.orderRadio4.setChecked(false);
					activity.loadSortOptions(1);
					break;
				case R.id.rb_color:
				case R.id.rb_color1:
					activity.orderRadio1.setChecked(false);
					activity.orderRadio2.setChecked(false);
					activity.orderRadio3.setChecked(true);
					activity.orderRadio4.setChecked(false);
					activity.loadSortOptions(2);
					break;
				case R.id.rb_juandu:
				case R.id.rb_juandu1:
					activity.orderRadio1.setChecked(false);
					activity.orderRadio2.setChecked(false);
					activity.orderRadio3.setChecked(false);
					activity.orderRadio4.setChecked(true);
					activity.loadSortOptions(3);
					break;
				// An unknown id still refreshes the adapter and reopens the popup with the options
				// left unchanged.
				default:break;
			}
			activity.sortAdapter.notifyDataSetChanged();
			// The popup is anchored at rankLayout with no offset, and it is shown again on every
			// checked event, not only on the first.
			activity.sortPopup.showAsDropDown(activity.rankLayout, 0 , 0);
		} 
	}
}
