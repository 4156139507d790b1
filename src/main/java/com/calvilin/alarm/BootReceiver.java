/*
 * Starts AlarmService with type 2 on each broadcast it receives, so stored reminders are re-armed,
 * since alarms do not survive a reboot.
 */
package com.calvilin.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvilin.lib.BaseFramework.LogUtil;

public class BootReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		LogUtil.i("BootReceiver");
		Intent intent2 = new Intent(context, AlarmService.class);
		intent2.putExtra("type", 2);
		context.startService(intent2);
	}

}
