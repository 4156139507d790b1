/*
 * Confirm button of the delete dialog: it passes its Consume to the adapter's deleteConsume. The
 * dialog stays open until DeleteResponseHandler sees a success.
 */
package com.calvilin.ui.consume.adapter;

import android.view.View;

import com.calvilin.ui.consume.unit.Consume;

final class ConfirmDeleteListener implements View.OnClickListener {
	
	private DeleteClickListener listener;
	private final Consume consume;
	
	ConfirmDeleteListener(DeleteClickListener listener, Consume consume){
		this.listener=listener;
		this.consume=consume;
	}

	@Override
	public final void onClick(View view) {
		listener.adapter.deleteConsume(this.consume);
	}
}
