/*
 * Legend for the row of percentage bars: each row shows a color swatch, the GridItem's name and
 * its percent with a percent sign. Swatch colors come from barColors by position, in the same
 * order as the bars drawn in CustomerPersionStatisticsActivity, so legend row i matches bar i.
 * Rows follow the view-holder pattern, with a PercentBarHolder stored as the row's tag.
 */
package com.calvilin.ui.customer.statistics.adapter;

import com.calvilin.R;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvilin.ui.customer.statistics.unit.GridItem;

import java.util.List;

public final class PercentBarAdapter extends BaseAdapter {
	private Context context;
	private int[] barColors = { R.color.percent_cb_1, R.color.percent_cb_2, R.color.percent_cb_3, R.color.percent_cb_4, R.color.percent_cb_5, R.color.percent_cb_6, R.color.percent_cb_7, R.color.percent_cb_8,
			R.color.percent_cb_9 };
	private List<GridItem> gridItems;

	public PercentBarAdapter(Context context, List<GridItem> gridItems) {
		this.gridItems = gridItems;
		this.context = context;
		Resources rs = context.getResources();
		rs.getStringArray(R.array.percent_colors);
	}

	@Override
	public final int getCount() {
		// One legend row per item, so the count follows the list shared with the bar row.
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
		// The color is set on every bind, not only when the row is inflated, because a recycled
		// row may have shown another position.
		vh.colorView.setBackgroundResource(barColors[arg0]);
		vh.nameView.setText(item.getName() + "");
		// For example, a percent of "25" reads 25%.
		vh.percentView.setText(item.getPercent() + "%");
		return convertView;
	}
}
