/*
 * Handler subclass whose handleMessage takes no action for any message.
 */
package com.calvilin.ui.setting.activity;

import android.os.Handler;
import android.os.Message;

final class IntroductionHandler extends Handler {
	IntroductionHandler(IntroductionActivity a) {

	}

	public final void handleMessage(Message msg) {
	}
}
