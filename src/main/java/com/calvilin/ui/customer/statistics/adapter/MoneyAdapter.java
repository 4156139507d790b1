/*
 * Adapter for list rows that show a GridItem's name, count and money. Rows are inflated from
 * money_list_item only when the list offers no recycled view, and their three text views are
 * cached in a MoneyHolder stored as the row's tag.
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

public final class MoneyAdapter extends BaseAdapter {
	private Context context;
	private List<GridItem> gridItems;

	public MoneyAdapter(Context context, List<GridItem> gridItems) {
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
		MoneyHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.money_list_item, null);
			vh = new MoneyHolder();
			vh.nameView = (TextView) convertView.findViewById(R.id.cstv2_item_name);
			vh.moneyView = (TextView) convertView.findViewById(R.id.right_name);
			vh.numView = (TextView) convertView.findViewById(R.id.cstv2_item_num);
			convertView.setTag(vh);
		} else {
			// A recycled row must come from this adapter, because its tag is cast to MoneyHolder.
			vh = (MoneyHolder) convertView.getTag();
		}
		GridItem item = gridItems.get(arg0);
		vh.nameView.setText(item.getName());
		// The empty-string append makes the count text, so it is not passed to setText as a
		// resource id.
		vh.numView.setText(item.getNum() + "");
		// Money is shown exactly as given, with no unit added.
		vh.moneyView.setText(item.getMoney());
		return convertView;
	}
}
