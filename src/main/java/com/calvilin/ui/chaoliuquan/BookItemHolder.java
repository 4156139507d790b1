/*
 * Holds a grid row's title and cover views, so getView can reuse them through the row's tag.
 */
package com.calvilin.ui.chaoliuquan;

import android.widget.ImageView;
import android.widget.TextView;

final class BookItemHolder {
	public TextView title;
	public ImageView cover;

	private BookItemHolder(BookShelfAdapter adapter) {
	}

	BookItemHolder(BookShelfAdapter adapter, byte unused) {
		this(adapter);
	}

}
