/*
 * Adapter that shows each GridItem as a name and a customer count under a fixed label. It uses the
 * view-holder pattern: a cell is inflated only when the list offers no recycled view, and its
 * three text views are cached in a NameNumHolder stored as the view's tag.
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

public final class CustomerStatsAdapter extends BaseAdapter {
	private Context context;
	private List<GridItem> gridItems;

	public CustomerStatsAdapter(Context context, List<GridItem> gridItems) {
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
		// The position doubles as the id, so an id matches an item only while the list is
		// unchanged.
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NameNumHolder vh;
		if (null==convertView) {
			// Inflated without a parent, so the parent list does not apply the cell root's layout
			// parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.cstv2_grid_item, null);
			vh = new NameNumHolder();
			vh.nameText = (TextView) convertView.findViewById(R.id.cstv2_item_name);
			vh.labelText = (TextView) convertView.findViewById(R.id.label);
			vh.numText = (TextView) convertView.findViewById(R.id.cstv2_item_num);
			convertView.setTag(vh);
		} else {
			// A recycled view must come from this adapter, because its tag is cast to
			// NameNumHolder.
			vh = (NameNumHolder) convertView.getTag();
		}
		GridItem item = gridItems.get(position);
		vh.nameText.setText(item.getName());
		// Appending an empty string turns the count into text, so setText never treats a number as
		// a resource id.
		vh.numText.setText(item.getNum()+"");
		vh.labelText.setText("顾客人数(人)");
		return convertView;
	}
}
