package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Click listener that finishes the AimeiseColorActivity it holds when clicked, which removes that
 * screen from the activity stack.
 */
final class FinishColorClickListener implements View.OnClickListener {
    private AimeiseColorActivity activity;

    FinishColorClickListener(AimeiseColorActivity aimeiseColorActivity) {
        this.activity = aimeiseColorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
