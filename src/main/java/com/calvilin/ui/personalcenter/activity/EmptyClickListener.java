/*
 * Swallows clicks: any view given this listener becomes clickable, but a click has no effect.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

/**
 * Does nothing on click, and the activity argument is not kept.
 */
final class EmptyClickListener implements
		android.view.View.OnClickListener {

	EmptyClickListener(PersonalViewPagerDetailsActivity activity) {	}

	@Override
	public final void onClick(View v) {
	}

}
