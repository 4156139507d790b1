/*
 * Closes AddYuyuekActivity on click without calling setResult itself, so no result is added by
 * this listener.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener
{
	
	private AddYuyuekActivity activity;
	
	FinishClickListener(AddYuyuekActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
	
}
