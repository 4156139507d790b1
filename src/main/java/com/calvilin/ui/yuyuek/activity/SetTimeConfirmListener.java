/*
 * Builds an HH:mm string from the hour and minute the pickers stored. It returns that string, with
 * the chosen advance time under "tiqiantime", to the caller under result code 1.
 */
package com.calvilin.ui.yuyuek.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Date;

/**
 * 确定时间按钮的监听器
 */
final class SetTimeConfirmListener implements OnClickListener
{
	private SetTimeActivity activity;
	
	SetTimeConfirmListener(SetTimeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		String hourTime = String.valueOf(new Date().getHours());
		String minuteTime = String.valueOf(new Date().getMinutes());

		// Values below 10 get a leading zero, so hour 9 and minute 5 become "09:05".
		String hour = activity.hour < 10 ? "0" + activity.hour : String.valueOf(activity.hour);
		String minute = activity.minute < 10 ? "0" + activity.minute : String.valueOf(activity.minute);

		String time = hour + ":" + minute;
		Intent intent = new Intent(activity, AddYuyuekActivity.class);
		intent.putExtra("time", time);
		intent.putExtra("tiqiantime", activity.selectedTime);
		
		activity.setResult(1, intent);
		activity.finish();
	}
}
