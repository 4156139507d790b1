/*
 * Closes the list's header panel by setting it to GONE; ShareClickListener does the same when the
 * user is not logged in.
 */
package com.calvilin.ui.faxingquan.detail;

import android.view.View;

final class TipCloseClickListener implements View.OnClickListener {

    private DetailsFragment outerActivity;

    TipCloseClickListener(DetailsFragment outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public final void onClick(View v) {
        outerActivity.listViews.headerLayout.setVisibility(View.GONE);

    }

}
