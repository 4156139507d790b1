/*
 * Caches the three image views of one grid row between getView calls.
 */
package com.calvilin.ui.taofaxing.adapter;

import android.widget.ImageView;

final class PictureViewHolder{
	public ImageView firstImage;
	public ImageView secondImage;
	public ImageView thirdImage;
	public PictureViewHolder(PictureGridAdapter adapter){
	}
}
