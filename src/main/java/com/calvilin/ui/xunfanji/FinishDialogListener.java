/*
 * Dialog button handler that finishes the given CefenggeActivity whichever button was pressed,
 * because the which argument is ignored.
 */
package com.calvilin.ui.xunfanji;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener
{
	private CefenggeActivity	activity	= null;

	FinishDialogListener( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which )
	{
		this.activity.finish();
	}
}
