/*
 * Grid adapter that renders each entry of the activity's localBooks as a cell with a title, a
 * cover and a delete icon. It reads the list on every call, so removals made by the click
 * listeners appear after notifyDataSetChanged. Cells are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookLocalAdapter extends BaseAdapter {

	private BookLocalActivity activity;

	public BookLocalAdapter(BookLocalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.localBooks.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.activity.localBooks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they shift when a book is removed.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// Inflate only when no recycled view is offered. Otherwise reuse the holder to skip
		// repeated findViewById calls.
		if (view == null) {
			LayoutInflater inflater = this.activity.getLayoutInflater();
			view = inflater.inflate(R.layout.res_book_local_item, parent, false);
			holder = new ViewHolder();

			holder.titleText = (TextView) view.findViewById(R.id.book_lo_item_title);
			holder.coverImage = (ImageView) view.findViewById(R.id.book_lo_image);
			holder.deleteIcon = (ImageView) view.findViewById(R.id.book_lo2del);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		try {
			// Each entry is parsed on every bind. A malformed entry is logged, and the cell is
			// returned still showing whatever its recycled views held.
			JSONObject book = new JSONObject(this.activity.localBooks.get(position));
			holder.titleText.setText(book.optString("subject"));
			this.activity.imageLoader.displayImage(book.optString("bookurl") + "0.jpg", holder.coverImage, this.activity.displayOptions);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
			// The cover is a third of the screen wide and 7/15 of it tall. On a 720-pixel screen
			// that is 240 by 336.
			params.height = BookLocalActivity.screenWidth * 7 / 15;
			params.width = BookLocalActivity.screenWidth / 3;
			holder.coverImage.setLayoutParams(params);
			// New listeners capture the current position, so taps stay correct after earlier books
			// are removed.
			holder.coverImage.setOnClickListener(new BookItemClickListener(this.activity, position));

			holder.deleteIcon.setVisibility(this.activity.editMode ? View.VISIBLE : View.GONE);
			holder.deleteIcon.setOnClickListener(new BookItemClickListener(this.activity, position));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return view;
	}
}
