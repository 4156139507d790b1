/*
 * Handles the what-0 messages that CountdownTask posts, lowering
 * BindMobileActivity.countdownSeconds by one and showing it in gray on sendCodeView.
 */
package com.calvilin.ui.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.R;

// 验证码倒计时
final class CountdownHandler extends Handler {

	private BindMobileActivity activity;

	CountdownHandler(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.countdownSeconds--;
			activity.sendCodeView.setText("重新获取(" + activity.countdownSeconds + ")");
			activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_gray));

			// At zero the timer is cancelled, and the view goes back to green and enabled with 60
			// seconds; starting from 60, this is the sixtieth tick.
			if (activity.countdownSeconds == 0) {
				activity.countdownTimer.cancel();
				activity.sendCodeView.setText("获取验证码");
				activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_green));
				activity.countdownSeconds = 60;
				activity.sendCodeView.setEnabled(true);
			}
			break;
		}
	}
}
