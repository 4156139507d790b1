/*
 * Drives a ProgressImageView through one image load. Its progress indicator is shown when loading
 * starts and hidden when loading completes, fails or is cancelled. On completion the loaded bitmap
 * is set directly on the view.
 */
package com.calvilin.ui.faxingquan.detail;

import android.graphics.Bitmap;
import android.view.View;

import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ProgressImageLoadListener implements ImageLoadingListener {

    private final ProgressImageView progressView;

    ProgressImageLoadListener(DetailsFragment outerActivity, ProgressImageView progress) {
        this.progressView = progress;
    }

    @Override
    public final void onLoadingCancelled(String image, View view) {
        this.progressView.setProGone();
    }

    @Override
    public final void onLoadingComplete(String image, View view, Bitmap bitmap) {
        this.progressView.setProGone();
        this.progressView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingFailed(String image, View view, FailReason failReason) {
        this.progressView.setProGone();
    }

    @Override
    public final void onLoadingStarted(String image, View view) {
        this.progressView.setProShow();
    }

}
