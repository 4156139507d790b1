/*
 * List adapter that shows Style names and marks checked entries with a highlight color and a check
 * icon. Rows are reused through StyleViewHolder. The list is held by reference, so a selection
 * change means updating isCheck on the items and notifying the adapter.
 */
package com.calvilin.ui.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.consume.unit.Style;

import java.util.List;

public final class StyleAdapter extends BaseAdapter {
	private List<Style> styles;
	private Context context;

	public StyleAdapter(Context context, List<Style> styles) {

		this.styles = styles;
		this.context = context;
	}

	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.style_item, null);
			holder = new StyleViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_style);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.img_style_check);
			convertView.setTag(holder);
		} else {
			holder = (StyleViewHolder) convertView.getTag();
		}
		Style style = styles.get(position);
		holder.nameText.setText(style.getName());
		// The bound Style is stored as the name view's tag, so code holding that view can get its
		// item back.
		holder.nameText.setTag(style);
		// Both branches set color and icon visibility, because a recycled row may still show the
		// other state.
		if (style.isCheck()) {
			holder.nameText.setTextColor(context.getResources().getColor(
					R.color.point));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(
					R.color.unpoint));
			holder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
