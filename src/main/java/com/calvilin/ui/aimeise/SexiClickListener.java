package com.calvilin.ui.aimeise;

import android.view.View;

/**
 * Passes its stored index and -1 to selectCategory. ColorListResponseHandler calls the same method
 * with row and column counted from 1.
 */
final class SexiClickListener implements View.OnClickListener {
	private AimeiseColorActivity activity;
    private int index;

    public SexiClickListener(AimeiseColorActivity colorActivity, int index) {
        this.activity = colorActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AimeiseColorActivity.selectCategory(this.activity, this.index, -1);
    }
}
