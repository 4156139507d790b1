/*
 * Finishes the gallery activity when the title bar's left text is clicked.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
	private BookGalleryActivity activity;
	BackClickListener(BookGalleryActivity c){
		this.activity = c;
	};

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	};
}
