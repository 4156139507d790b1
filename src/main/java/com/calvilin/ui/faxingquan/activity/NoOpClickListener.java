/*
 * Click listener that does nothing: the activity passed in is not kept and onClick is empty.
 */
package com.calvilin.ui.faxingquan.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	NoOpClickListener(FaXingQuanViewPagerDetailsActivity activity) {
	}
	
	@Override
	public void onClick(View v) {
	}

}
