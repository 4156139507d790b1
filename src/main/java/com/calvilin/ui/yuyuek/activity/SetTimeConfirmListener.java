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
		String hourTime = new StringBuilder(String.valueOf(new Date().getHours())).toString();
		String minuteTime = new StringBuilder(String.valueOf(new Date().getMinutes())).toString();

		// Pads single digits. For example, hour 9 and minute 5 give "09:05".
		String hour = activity.hour < 10 ? "0" + activity.hour : new StringBuilder(String.valueOf(activity.hour)).toString();
		String minute = activity.minute < 10 ? "0" + activity.minute : new StringBuilder(String.valueOf(activity.minute)).toString();

		String time = new StringBuilder(String.valueOf(hour)).append(":").append(minute).toString();
		Intent intent = new Intent(activity, AddYuyuekActivity.class);
		intent.putExtra("time", time);
		intent.putExtra("tiqiantime", activity.selectedTime);
		
		// Result code 1 carries "time" and the advance choice selectedTime as "tiqiantime".
		activity.setResult(1, intent);
		activity.finish();
	}
}
