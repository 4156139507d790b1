/*
 * Closes the adapter's shared dialog when cancel is tapped in the prompt from
 * ConsumePromptClickListener. No request is sent.
 */
package com.calvilin.ui.waimaibao.adapter;

import android.view.View;

final class ConsumeCancelClickListener implements View.OnClickListener {
	
	private ConsumePromptClickListener activity;
	ConsumeCancelClickListener(ConsumePromptClickListener consumePromptActivity) {
		this.activity = consumePromptActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.adapter.dialog.cancel();
	}
}
