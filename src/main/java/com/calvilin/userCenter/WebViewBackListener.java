/*
 * Back label on the agreement screen; a click only finishes WebViewLoadActivity.
 */
package com.calvilin.userCenter;

import android.view.View;

final class WebViewBackListener implements View.OnClickListener{
	private WebViewLoadActivity activity;
	
	WebViewBackListener(WebViewLoadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
