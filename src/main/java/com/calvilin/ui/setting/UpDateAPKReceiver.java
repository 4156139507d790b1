/*
 * Turns an incoming broadcast into the update dialog by copying its remark and verurl extras onto
 * an explicit intent for UpDateAPKDialogActivity. The dialog is launched only while
 * Const.isFlashFinish is false; otherwise the broadcast is only logged.
 */
package com.calvilin.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;

public class UpDateAPKReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"intent = " + intent);
		LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"context = " + context);
		LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"context = " + context.getPackageName());
		
		if(intent != null)
		{
			LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"remark = " + intent.getStringExtra("remark"));
			LogUtil.e(UpDateAPKReceiver.class.getSimpleName(),"verurl = " + intent.getStringExtra("verurl"));
			
			Intent showDlgIntent	= new Intent(context, UpDateAPKDialogActivity.class);
			// A receiver's context is not an activity, so startActivity needs the new-task flag to
			// accept the launch.
			showDlgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			showDlgIntent.putExtra("remark", intent.getStringExtra("remark"));
			showDlgIntent.putExtra("verurl", intent.getStringExtra("verurl"));
			
			if(!Const.isFlashFinish)
			{
				context.startActivity(showDlgIntent);
			}
		}
	}

}
