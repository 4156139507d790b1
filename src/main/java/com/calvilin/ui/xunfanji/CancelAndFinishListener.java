/*
 * Click handler that first cancels the owning CefenggeActivity's dialog, then calls its
 * resetState, in that order.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class CancelAndFinishListener implements View.OnClickListener
{
	private CefenggeActivity	activity	= null;

	CancelAndFinishListener( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		this.activity.dialog.cancel();
		this.activity.resetState();
	}
}
