package com.calvilin.ui.aimeise;

import android.content.Intent;
import android.view.View;

/**
 * Opens AimeiseColorActivity from the first activity with no extras, unlike
 * OpenColorClickListener, which passes sexiIndex and seduIndex.
 */
final class OpenColorListener implements View.OnClickListener {
    private AimeiseFirstActivity activity;

    OpenColorListener(AimeiseFirstActivity aimeiseFirstActivity) {
        this.activity = aimeiseFirstActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AimeiseColorActivity.class));
    }
}
