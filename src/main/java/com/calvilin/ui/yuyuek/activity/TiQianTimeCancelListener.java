/*
 * Closes TiQianTimeActivity when cancel is tapped without setting a result, so no advance time is
 * returned.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class TiQianTimeCancelListener implements OnClickListener
{

	private TiQianTimeActivity activity;

	TiQianTimeCancelListener(TiQianTimeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}

}
