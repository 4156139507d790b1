/*
 * Runs Flash2Activity.jumpWhenReady each time the handler fires, which lets that method re-post
 * this runnable until the delay has passed.
 */
package com.calvilin.userCenter.flash;

final class Flash2Runnable implements Runnable {
	private Flash2Activity activity;
	
	Flash2Runnable(Flash2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.jumpWhenReady();
	}
}
