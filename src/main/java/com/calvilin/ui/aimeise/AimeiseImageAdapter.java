/*
 * Backs an adapter view of artwork thumbnails taken from the activity's resultArray JSON. Each row
 * loads Const.BASE_URL plus the item's "artwork" path, and shows the selection icon only on the
 * item whose "id" equals the activity's imageId. The adapter reads those activity fields on every
 * call, so a row shows their current values the next time getView runs for it.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvilin.lib.BaseFramework.Const;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class AimeiseImageAdapter extends BaseAdapter {
	private AimeiseImgSel activity;
	/**
	 * All rows share one listener, which fades an image in the first time its URL finishes
	 * loading.
	 */
	private ImageLoadingListener imageListener = new FadeInImageListener();

	AimeiseImageAdapter(AimeiseImgSel activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.resultArray.length();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the JSON entry at that position.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		ImageViewHolder holder;
		// A row is inflated only when no recycled view is offered; the holder kept in the tag
		// saves repeated findViewById lookups.
		if (view == null) {
			view = this.activity.getLayoutInflater().inflate(R.layout.aimg_sel_item, null);
			holder = new ImageViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.aimg_image);
			holder.selectedIcon = (ImageView) view.findViewById(R.id.aimg_img_sel_icon);
			view.setTag(holder);
		} else {
			holder = (ImageViewHolder)view.getTag();
		}
		this.activity.imageLoader.displayImage(Const.BASE_URL + this.activity.resultArray.optJSONObject(position).optString("artwork"), holder.image, activity.options,
                imageListener);
		// 0 is View.VISIBLE and 8 is View.GONE. Both branches are needed because a recycled row
		// may still show the icon from an earlier position.
		if (this.activity.resultArray.optJSONObject(position).optInt("id") == this.activity.imageId) {
			holder.selectedIcon.setVisibility(0);
		} else {
			holder.selectedIcon.setVisibility(8);
		}
		return view;
	}

}
