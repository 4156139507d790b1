/*
 * Shows a page's loading spinner while its image downloads and hides it once the image loader
 * reports success or failure, so a finished or failed load leaves no spinner showing.
 */
package com.calvilin.ui.activitys;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ProgressImageListener extends SimpleImageLoadingListener {
    /**
     * Holds the spinner of the single page this listener tracks; the adapter creates one listener
     * per page.
     */
    private final ProgressBar progressBar;

    ProgressImageListener(ImagePagerAdapter adapter, ProgressBar spinner) {
        progressBar = spinner;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view,
                                        Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view,
                                      FailReason failReason) {
        switch (failReason.getType()) {
            default:
                break;
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
