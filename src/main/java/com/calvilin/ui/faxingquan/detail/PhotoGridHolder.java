/*
 * Keeps the root and the four thumbnail ImageViews of one inflated row as public fields; it loads
 * no images and sets no visibility itself.
 */
package com.calvilin.ui.faxingquan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calvilin.R;

/**
 * Inflates the row of up to four photo thumbnails shown above the comments. The thumbnails start
 * hidden; the handlers show one per photo of the post.
 */
public final class PhotoGridHolder {
	public View rootView;
	public ImageView photo1;
	public ImageView photo2;
	public ImageView photo3;
	public ImageView photo4;

	public PhotoGridHolder(Context context) {
		// Inflated with a null parent, so the row takes its size from whatever container rootView
		// is later added to.
		rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_listview_item_details_thums, null);
		photo1 = (ImageView) rootView.findViewById(R.id.iv_1);
		photo2 = (ImageView) rootView.findViewById(R.id.iv_2);
		photo3 = (ImageView) rootView.findViewById(R.id.iv_3);
		photo4 = (ImageView) rootView.findViewById(R.id.iv_4);
	}
}
