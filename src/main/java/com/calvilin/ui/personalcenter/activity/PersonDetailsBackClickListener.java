/*
 * Finishes PersonDetailsActivity when the attached view is clicked; it holds no state beyond the
 * activity reference given at construction.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class PersonDetailsBackClickListener implements View.OnClickListener {
	
	private PersonDetailsActivity activity;
	
	PersonDetailsBackClickListener(PersonDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
