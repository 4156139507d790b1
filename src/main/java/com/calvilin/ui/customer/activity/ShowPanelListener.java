/*
 * Reveals the style list by making it visible, focusing it and playing the slide-in animation;
 * visibility is set first so the animation runs on a shown view.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

final class ShowPanelListener implements View.OnClickListener {
	
	private CustomerEditorActivity activity;
	
	ShowPanelListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.styleListView.setVisibility(View.VISIBLE);
		
		activity.styleListView.requestFocus();
		activity.styleListView.startAnimation(activity.slideInAnimation);
	}
}
