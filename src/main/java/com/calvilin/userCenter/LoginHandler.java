/*
 * Handler subclass whose handleMessage body is empty, so messages sent to it produce no action.
 */
package com.calvilin.userCenter;

import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {

	LoginHandler(LoginActivity loginActivity){
	}

	@Override
	public final void handleMessage(Message msg) {
	}

}
