/*
 * Click listener that closes CheckPwdActivity through plain finish(), so no result is set.
 */
package com.calvilin.ui.setting.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

	private CheckPwdActivity activity;
	
	FinishOnClickListener(CheckPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
