/*
 * Click handler that only cancels the dialog held by the given CefenggeActivity and leaves the
 * activity's state alone.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class CancelListener implements View.OnClickListener
{
	private CefenggeActivity	activity	= null;

	CancelListener( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		this.activity.dialog.cancel();
	}
}
