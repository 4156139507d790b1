/*
 * Closes SetTimeActivity when cancel is tapped without calling setResult, so the caller gets none
 * of the data a confirm sends.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 取消时间按钮的监听器
 */
final class SetTimeCancelListener implements OnClickListener
{
	private SetTimeActivity activity;
	
	SetTimeCancelListener(SetTimeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
