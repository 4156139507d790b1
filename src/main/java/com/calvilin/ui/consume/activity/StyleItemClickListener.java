/*
 * Handles a tap in the style grid, which holds two kinds of Style item told apart by their flag.
 * Flag 0 sets the service type and price label, and flag 1 sets the product style with a color
 * chosen by position. Each kind keeps a single checked item in its own list, and the grid then
 * slides away.
 */
package com.calvilin.ui.consume.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.consume.unit.Style;

final class StyleItemClickListener implements AdapterView.OnItemClickListener {

	private ConsumeAddActivity activity;

	StyleItemClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView name = (TextView) view.findViewById(R.id.tv_style);
		// The Style is read from the tag on the cell's name view, so the adapter has to store it
		// there.
		Style style = (Style) name.getTag();
		if (style.getFlag() == 0) {
			this.activity.serviceType = style.getId();
			this.activity.priceTypeView.setText(style.getName());
			for (int i = 0; i < this.activity.serviceStyles.size(); i++) {
				this.activity.serviceStyles.get(i).setCheck(false);
			}
			// The position indexes both the style list and Tool.color, so both must follow the
			// grid's order. With any other flag, nothing is selected but the grid still closes.
			this.activity.serviceStyles.get(position).setCheck(true);
		} else if (style.getFlag() == 1) {
			this.activity.styleType = style.getId();
			this.activity.styleView.setText(style.getName());
			this.activity.styleView.setTextColor(this.activity.getResources().getColor(Tool.color[position]));
			for (int i = 0; i < this.activity.productStyles.size(); i++) {
				this.activity.productStyles.get(i).setCheck(false);
			}
			this.activity.productStyles.get(position).setCheck(true);
		}
		if (this.activity.styleGrid.isShown()) {
			this.activity.styleGrid.setVisibility(View.GONE);
			this.activity.styleGrid.startAnimation(this.activity.slideOutAnimation);
		}

	}

}
