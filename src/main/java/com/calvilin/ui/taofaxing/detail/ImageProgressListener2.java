/*
 * Drives a ProgressImageView's spinner from image-loader callbacks. The spinner shows when loading
 * starts and is hidden on completion, failure or cancellation. On completion the bitmap is also
 * set on progressView itself.
 */
package com.calvilin.ui.taofaxing.detail;

import android.graphics.Bitmap;
import android.view.View;

import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageProgressListener2 implements ImageLoadingListener {
	private final ProgressImageView progressView;

	ImageProgressListener2(TaoFaXingDetailFragment activity ,ProgressImageView progressView) {
		this.progressView = progressView;
	}
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		progressView.setProGone();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressView.setProGone();
		// Sets the bitmap on the stored progressView rather than on the view argument the loader
		// passes in.
		progressView.setImageBitmap(loadedImage);
	}
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressView.setProGone();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressView.setProShow();
	}
};
