/*
 * Forwards image download progress to a ProgressImageView as a whole-number percentage, rounded,
 * so 512 of 2048 gives 25.
 */
package com.calvilin.ui.faxingquan.detail;

import android.view.View;

import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {

    private final ProgressImageView progressView;

    ImageProgressListener(DetailsFragment outerActivity, ProgressImageView progress) {
        this.progressView = progress;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current,
                                 int total) {
        this.progressView.setPro(Math.round(100.0f * current / total));

    }

}
