package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Saves the tint marks on each click by passing the held color activity to the static
 * saveTintMark.
 */
final class SubmitClickListener implements View.OnClickListener {
    private AimeiseColorActivity activity;

    SubmitClickListener(AimeiseColorActivity aimeiseColorActivity) {
        this.activity = aimeiseColorActivity;
    }

    @Override
    public final void onClick(View view) {
        AimeiseColorActivity.saveTintMark(this.activity);
    }
}
