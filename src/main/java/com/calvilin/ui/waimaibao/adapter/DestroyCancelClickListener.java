/*
 * Closes the shared dialog when cancel is tapped in the prompt from DestroyPromptClickListener. No
 * request is sent.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

final class DestroyCancelClickListener implements View.OnClickListener {
	
	private DestroyPromptClickListener activity;
	DestroyCancelClickListener(DestroyPromptClickListener prompt) {
		this.activity = prompt;
	}
	
	@Override
	public void onClick(View v) {
		activity.adapter.dialog.cancel();
	}
}
