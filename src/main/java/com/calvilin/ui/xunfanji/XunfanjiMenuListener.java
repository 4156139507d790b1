/*
 * Click listener that toggles the sliding menu of the XunfanjiActivity it was built with, on any
 * click.
 */
package com.calvilin.ui.xunfanji;

import android.view.View;

final class XunfanjiMenuListener implements View.OnClickListener
{
	private XunfanjiActivity activity;

	XunfanjiMenuListener( XunfanjiActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.getSlidingMenu().toggle();
	}

}
