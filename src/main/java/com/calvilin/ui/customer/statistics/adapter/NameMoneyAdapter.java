/*
 * Adapter behind the personal statistics money grid: each cell shows a GridItem's name with a yuan
 * suffix and its money value. Cells reuse recycled views and cache their two text views in a
 * NameMoneyHolder tag.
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

public final class NameMoneyAdapter extends BaseAdapter {
	private Context context;
	private List<GridItem> gridItems;

	public NameMoneyAdapter(Context context, List<GridItem> gridItems) {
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		NameMoneyHolder vh;
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cstv2_grid_money_item, null);
			vh = new NameMoneyHolder();
			vh.nameView = (TextView) convertView.findViewById(R.id.cstv2_item_name);
			vh.moneyView = (TextView) convertView.findViewById(R.id.cstv2_item_num);
			convertView.setTag(vh);
		} else {
			// A recycled cell must come from this adapter, because its tag is cast to
			// NameMoneyHolder.
			vh = (NameMoneyHolder) convertView.getTag();
		}
		GridItem item = gridItems.get(position);
		// The name is read when the cell is bound, so names shortened in the shared list after
		// setAdapter still appear shortened here.
		vh.nameView.setText(item.getName() + "(元)");
		vh.moneyView.setText(item.getMoney());
		return convertView;
	}
}
