/*
 * Cancel button of the delete dialog: it closes the adapter's shared layoutDialog, reached through
 * the DeleteClickListener.
 */
package com.calvilin.ui.consume.adapter;

import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {
	
	private DeleteClickListener listener;
	
	
	CancelDeleteListener(DeleteClickListener listener){
		this.listener=listener;
	}

	@Override
	public final void onClick(View view) {
		listener.adapter.layoutDialog.cancel();
	}
}
