/*
 * Shows CustomerSort categories as grid items in either a selection mode or an edit mode. In
 * selection mode each item shows its title, coloured and marked with a check icon when isCheck is
 * true. In edit mode the check icons are hidden and every item except the one whose id is "0"
 * swaps to the alternate title view. setEditMode switches the mode and redraws the items.
 */
package com.calvilin.ui.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.customer.unit.CustomerSort;

import java.util.List;

/**
 * 分类列表Adapter
 */
public final class SortAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context;

	/** 分类列表 */
	private List<CustomerSort> sorts;

	/** 编辑模式 */
	private boolean editMode = false;

	/**
	 * 构造方法
	 */
	public SortAdapter(Context context, List<CustomerSort> sorts) {
		this.sorts = sorts;
		this.context = context;
	}

	/**
	 * 设置编辑模式
	 */
	public final void setEditMode(boolean editMode) {
		this.editMode = editMode;

		// Without this redraw, the visible items would keep the previous mode's look until they
		// are rebound.
		this.notifyDataSetChanged();
	}

	/**
	 * 获取编辑模式
	 */
	public final boolean isEditMode() {
		return this.editMode;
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
		SortViewHolder holder = null;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.customer_sort_grid_item, null);
			holder = new SortViewHolder(this);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.textview_sort_title);

			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.imageview_sort_check);

			holder.titleAltText = (TextView) convertView
					.findViewById(R.id.textview_sort_alt_title);

			convertView.findViewById(R.id.imageview_move);

			convertView.setTag(holder);

		} else {
			holder = (SortViewHolder) convertView.getTag();
		}

		CustomerSort sort = this.sorts.get(position);

		holder.titleText.setText(sort.getSort());
		
		holder.titleAltText.setText(sort.getSort());

		if (this.editMode) {
			holder.checkIcon.setVisibility(View.GONE);

			// getId must not be null; the id is compared as a string, so "00" counts as an
			// ordinary item.
			if (sort.getId().equals("0")) {
				holder.titleText.setTextColor(context.getResources().getColor(
						R.color.tel_text));
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleAltText.setVisibility(View.GONE);
			} else {
				holder.titleText.setVisibility(View.GONE);
				holder.titleAltText.setVisibility(View.VISIBLE);
			}

		} else {
			// Each branch sets the visibility of both titles, so a recycled item never keeps the
			// layout of the other mode.
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleAltText.setVisibility(View.GONE);
			
			// Checked items get the title_text colour and a visible check icon; unchecked items
			// get tel_text with the icon hidden.
			if (sort.isCheck()) {
				holder.titleText.setTextColor(context.getResources().getColor(
						R.color.title_text));

				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.titleText.setTextColor(context.getResources().getColor(
						R.color.tel_text));

				holder.checkIcon.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
