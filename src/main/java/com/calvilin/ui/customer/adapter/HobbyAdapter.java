/*
 * Shows a list of Hobby tags as grid items and draws each tag with a checked or normal background
 * taken from its isCheck flag. getList hands back the backing list, so flags changed through it
 * show after notifyDataSetChanged.
 */
package com.calvilin.ui.customer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.ui.customer.unit.Hobby;

import java.util.List;

/**
 * 标签列表Adapter
 */
public final class HobbyAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context;

	/** 标签列表 */
	private List<Hobby> hobbies;

	/**
	 * 构造方法
	 */
	public HobbyAdapter(Context context, List<Hobby> hobbies, Handler handler) {
		// Stored as given. getList returns this same list.
		this.hobbies = hobbies;
		this.context = context;

	}

	public final List<Hobby> getList() {
		return this.hobbies;
	}

	@Override
	public final int getCount() {
		return this.hobbies.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.hobbies.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		HobbyViewHolder holder = null;

		// Only a fresh item inflates the layout and looks up the name view; recycled items reuse
		// the holder stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.customer_hobby_grid_item, null);
			holder = new HobbyViewHolder(this);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.textview_label_name);

			convertView.setTag(holder);

		} else {
			holder = (HobbyViewHolder) convertView.getTag();
		}

		Hobby hobby = this.hobbies.get(position);

		holder.nameText.setText(hobby.getName());

		// Both branches set a background, so a recycled view never keeps the checked look of the
		// tag it showed before.
		if (hobby.isCheck()) {
			holder.nameText.setBackgroundResource(R.drawable.hobby_tag_checked);
		} else {

			holder.nameText
					.setBackgroundResource(R.drawable.hobby_tag_normal);
		}

		return convertView;
	}

}
