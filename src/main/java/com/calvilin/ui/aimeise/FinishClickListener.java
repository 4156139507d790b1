/*
 * Click listener that closes the ColorPagerActivity it was built with; that activity attaches it
 * to the title bar's left "back" text.
 */
package com.calvilin.ui.aimeise;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private ColorPagerActivity activity;

    FinishClickListener(ColorPagerActivity colorPagerActivity) {
        this.activity = colorPagerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
