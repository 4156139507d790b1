/*
 * Handles taps inside one local-book grid cell, and picks the action by the clicked view's id. A
 * cover tap opens BookGalleryActivity with the book's JSON string under "bookInfo". A delete-icon
 * tap moves the book from localBooks into pendingDeleteBooks and redraws the grid. The cached page
 * files are only removed later, when EditClickListener leaves edit mode.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calvilin.ui.chaoliuquan.book.BookGalleryActivity;

final class BookItemClickListener implements View.OnClickListener {
	private BookLocalActivity activity;
	/**
	 * This is the index into localBooks at the time the cell was bound. The adapter builds a new
	 * listener on every bind, so the index is refreshed after removals.
	 */
	private int position;

	public BookItemClickListener(BookLocalActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.book_lo_image:
			Log.w("---applog---", "---bookOnClickListener---book_lo_image---");
			Intent intent = new Intent(this.activity,
					BookGalleryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("bookInfo",
					this.activity.localBooks.get(this.position));
			intent.putExtras(bundle);
			this.activity.startActivity(intent);

			break;
		case R.id.book_lo2del:
			Log.w("---applog---", "---bookOnClickListener---book_lo2del---");
			// The entry is queued before it is removed, because remove shifts every later book
			// down one index.
			this.activity.pendingDeleteBooks
					.add(this.activity.localBooks.get(this.position));
			this.activity.localBooks.remove(this.position);
			this.activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

	}
}
