/*
 * Turns Universal Image Loader byte progress for the fragment's main photo into a whole percentage
 * shown on the ProgressImageView; loadImage passes it as the progress listener.
 */
package com.calvilin.ui.taofaxing.detail;

import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {
	private final ProgressImageView imageView;

	ImageProgressListener(TaoFaXingDetailFragment fragment, ProgressImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current,
			int total) {
		// For 512 of 2048 bytes: round(100 × 512 / 2048) = 25.
		imageView.setPro(Math.round(100.0f * current / total));
		LogUtil.e("Math##########" + Math.round(100.0f * current / total));
	}

}
