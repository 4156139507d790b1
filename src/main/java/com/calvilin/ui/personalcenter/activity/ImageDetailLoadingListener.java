/*
 * Receives image loader callbacks for ImageDetailActivity, shows a loaded bitmap in its imageView
 * and then posts message 888 through the activity's handler to hide detailLayout.
 */
package com.calvilin.ui.personalcenter.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageDetailLoadingListener implements ImageLoadingListener {
	
	private ImageDetailActivity activity;
	
	ImageDetailLoadingListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A completed load with a null bitmap posts nothing, so detailLayout stays visible in that
		// case.
		if (bitmap != null) {
			activity.imageView.setImageBitmap(bitmap);
			activity.handler.sendEmptyMessage(888);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Failure also posts 888, so the layout is hidden even though no image was set.
		activity.handler.sendEmptyMessage(888);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
	
}
