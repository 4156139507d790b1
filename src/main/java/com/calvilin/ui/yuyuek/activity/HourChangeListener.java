/*
 * Copies each new hour picked in the number picker into SetTimeActivity.hour.
 * SetTimeConfirmListener reads that value when the time is confirmed.
 */
package com.calvilin.ui.yuyuek.activity;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * 小时变化监听器
 */
final class HourChangeListener implements OnValueChangeListener
{
	
	private SetTimeActivity activity;
	
	HourChangeListener(SetTimeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		activity.hour = newVal;
	}
	
}
