/*
 * Listener for one gallery image load. It shows the activity's progress dialog while the load runs
 * and dismisses it on completion, failure or cancellation. On completion it fills the
 * ZoomImageView it was built with.
 */
package com.calvilin.ui.chaoliuquan.book;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class GalleryImageListener extends SimpleImageLoadingListener {
	
	private BookGalleryAdapter adapter;
	/**
	 * The view to fill. The callback's view argument is never used to find it.
	 */
	private ZoomImageView imageView;
	
	GalleryImageListener(BookGalleryAdapter adapter, ZoomImageView imageView){
		this.adapter=adapter;
		this.imageView=imageView;
	}
	@Override
    public final void onLoadingCancelled(String imageUri, View view) {
        adapter.activity.dismissProgress();
    }
			
	@Override
    public final void onLoadingComplete(final String imageUri, final View view, Bitmap bmp) {
		// Sizes and fills the view this load was started for. Sizes come before the bitmap because
		// the fit scale uses them.
		imageView.setImageHeight(
        		bmp.getHeight());
		imageView.setImageWidth(
        		bmp.getWidth());
        imageView.setImageBitmap(bmp);
        adapter.activity.dismissProgress();
    }

	@Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		adapter.activity.dismissProgress();
    }

	@Override
    public final void onLoadingStarted(String imageUri, View view) {
		adapter.activity.showProgress("正在加载 ... ");
    }

}
