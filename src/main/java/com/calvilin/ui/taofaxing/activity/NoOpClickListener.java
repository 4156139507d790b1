/*
 * Swallows clicks: it keeps no reference to the passed activity and does nothing on click.
 */
package com.calvilin.ui.taofaxing.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	NoOpClickListener(TaoFaXingViewPagerDetailsActivity taoFaXingViewPagerDetailsActivity) {
	}

	public final void onClick(View v) {
	}
}
