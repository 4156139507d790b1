/*
 * Click listener that only hides the list layout's header panel; the share code hides the same
 * panel for guests and after a counted share.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private FaXingQuanDetailsActivity activity;

    DismissClickListener(FaXingQuanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.listLayout.headerLayout.setVisibility(View.GONE);
    }
}
