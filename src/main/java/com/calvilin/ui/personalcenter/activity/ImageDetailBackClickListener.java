/*
 * Finishes ImageDetailActivity when the attached view is clicked, taking the user back out of the
 * image detail screen.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class ImageDetailBackClickListener implements View.OnClickListener {
	
	private ImageDetailActivity activity;
	
	ImageDetailBackClickListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
