/*
 * Closes the video screen when clicked, stopping and then destroying the activity's WebView before
 * finishing the activity.
 */
package com.calvilin.ui.activitys;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private VideoActivity activity;

    CloseClickListener(VideoActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View view) {
        // 释放资源
        activity.webView.stopLoading();
        activity.webView.destroy();
        activity.finish();
    }

}
