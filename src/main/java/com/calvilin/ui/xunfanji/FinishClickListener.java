/*
 * View click handler that closes the given CefenggeActivity by calling its finish method.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	private CefenggeActivity	activity	= null;

	FinishClickListener( CefenggeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		this.activity.finish();
	}
}
