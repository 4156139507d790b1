/*
 * Copies each new minute picked in the number picker into SetTimeActivity.minute.
 * SetTimeConfirmListener reads that value when the time is confirmed.
 */
package com.calvilin.ui.yuyuek.activity;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * 分钟变化监听器
 */
final class MinuteChangeListener implements OnValueChangeListener
{
	
	private SetTimeActivity activity;
	
	MinuteChangeListener(SetTimeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		activity.minute = newVal;
	}
}
