/*
 * Caches the container, image, style label and time label for each of a row's three columns, so
 * PictureAdapter can reuse a row view without new lookups.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder2 {
	public RelativeLayout container0;
	public RelativeLayout container1;
	public RelativeLayout container2;
		
	public ImageView image0;
	public ImageView image1;
	public ImageView image2;
	
	public TextView style0;
	public TextView style1;
	public TextView style2;
	
	public TextView time0;
	public TextView time1;
	public TextView time2;
	
	ViewHolder2(PictureAdapter adapter){
		
	}
}
