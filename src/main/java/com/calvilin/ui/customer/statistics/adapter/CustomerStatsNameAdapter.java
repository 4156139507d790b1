/*
 * List adapter for the legend of a stacked bar chart. Each percent_list_item row shows a colour
 * swatch, a GridItem's name and its percent. A holder is cached in the tag of each inflated row,
 * so the view lookups run only once per row and are reused when the view is recycled.
 */
package com.calvilin.ui.customer.statistics.adapter;

import com.calvilin.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvilin.ui.customer.statistics.unit.GridItem;

import java.util.List;

/**
 * Legend under a stacked bar: each row shows the colour of the bar segment at the same index, the
 * name and the percent.
 */
public final class CustomerStatsNameAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Colour resources in segment order. A row takes the colour at its own position, so gridItems
	 * must hold no more than nine entries.
	 */
	private int[] barColors = { R.color.bar_one, R.color.bar_two, R.color.bar_three, R.color.bar_four, R.color.bar_five, R.color.bar_six, R.color.bar_seven, R.color.bar_eight,
			R.color.bar_nine };
	/**
	 * The list is kept as given, not copied, so changes to it show after notifyDataSetChanged.
	 */
	private List<GridItem> gridItems;

	public CustomerStatsNameAdapter(Context context, List<GridItem> gridItems) {
		this.gridItems = gridItems;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return gridItems.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return gridItems.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int arg0, View convertView, ViewGroup arg2) {
		PercentBarHolder vh;
		if (convertView == null) {
			// Inflating with a null parent drops the layout params of the item's root.
			convertView = LayoutInflater.from(context).inflate(R.layout.percent_list_item, null);
			vh = new PercentBarHolder();
			vh.colorView = (TextView) convertView.findViewById(R.id.cstv2_item_name);
			vh.nameView = (TextView) convertView.findViewById(R.id.label);
			vh.percentView = (TextView) convertView.findViewById(R.id.cstv2_item_num);
			convertView.setTag(vh);
		} else {
			vh = (PercentBarHolder) convertView.getTag();
		}
		GridItem item = gridItems.get(arg0);
		vh.colorView.setBackgroundResource(barColors[arg0]);
		vh.nameView.setText(item.getName());
		// percent is text, so "25" shows as 25%, and an unset percent shows as null%.
		vh.percentView.setText(item.getPercent() + "%");
		return convertView;
	}
}
