/*
 * View click handler that closes the NineStyleActivity it was built with by calling finish.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class NineStyleFinishListener implements View.OnClickListener
{
	private NineStyleActivity	activity	= null;

	NineStyleFinishListener( NineStyleActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		this.activity.finish();
	}
}
