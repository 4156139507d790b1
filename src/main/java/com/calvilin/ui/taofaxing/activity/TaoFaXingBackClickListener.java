/*
 * Closes TaoFaXingActivity from its back control after storing 10 in the static
 * Const.currentClickP, which outlives the activity.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

import com.calvilin.lib.BaseFramework.Const;

final class TaoFaXingBackClickListener implements View.OnClickListener {
    private TaoFaXingActivity activity;

    TaoFaXingBackClickListener(TaoFaXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Const.currentClickP = 10;
        activity.finish();
    }
}
