/*
 * Click listener that closes the StyleIntroActivity it was built with, whichever view is clicked.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class StyleIntroFinishListener implements View.OnClickListener
{
	private StyleIntroActivity activity;
	
	StyleIntroFinishListener( StyleIntroActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.finish();
	}

}
