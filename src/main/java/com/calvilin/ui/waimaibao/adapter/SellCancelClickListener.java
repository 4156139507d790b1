/*
 * Closes the shared dialog when cancel is tapped in the sell prompt. No request is sent.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

final class SellCancelClickListener implements View.OnClickListener {
	
	private SellPromptClickListener activity;
	
	SellCancelClickListener(SellPromptClickListener sellPromptActivity) {
		this.activity = sellPromptActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.adapter.dialog.cancel();
	}
}
