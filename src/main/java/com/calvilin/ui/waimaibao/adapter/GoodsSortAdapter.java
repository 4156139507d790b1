/*
 * Lists goods categories for a picker. Each row shows the category name and hides the count. A row
 * is drawn blue with a check icon when its GoodsSort reports isCheck, and dark without the icon
 * otherwise. Rows are recycled through a GoodsSortHolder tag.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.waimaibao.unit.GoodsSort;

import java.util.List;

/**
 * 分类列表适配器
 */
public final class GoodsSortAdapter extends BaseAdapter {

	private List<GoodsSort> sorts; // 数据源

	private Context context; // 上下文

	public GoodsSortAdapter(Context context, List<GoodsSort> sorts) {
		this.sorts = sorts;
		this.context = context;
	}

	/**
	 * The expand flag is not read; this only redraws the rows from the current check flags.
	 */
	public final void refresh(boolean expand) {
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return sorts.size();
	}

	@Override
	public final Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		GoodsSortHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_sort_item, null);

			holder = new GoodsSortHolder(this);

			holder.nameText = (TextView) convertView.findViewById(R.id.sort_name_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			holder.countText = (TextView) convertView.findViewById(R.id.sort_count_text);
			convertView.findViewById(R.id.sort_root);

			convertView.setTag(holder);
		} else {
			holder = (GoodsSortHolder) convertView.getTag();
		}

		GoodsSort item = sorts.get(position);
		holder.nameText.setText(item.getCatename());
		holder.nameText.setVisibility(View.VISIBLE);
		// The count view is hidden in every row.
		holder.countText.setVisibility(View.GONE);
		// The checked state lives on the GoodsSort item, so changing it takes effect on the next
		// redraw of the list.
		if (item.isCheck()) {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.text_dark));
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

}
