package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Toggles the first activity's sliding menu on each click, opening it when closed and closing it
 * when open.
 */
final class MenuToggleListener implements View.OnClickListener {
    private AimeiseFirstActivity activity;

    MenuToggleListener(AimeiseFirstActivity aimeiseFirstActivity) {
        this.activity = aimeiseFirstActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getSlidingMenu().toggle();
    }
}
