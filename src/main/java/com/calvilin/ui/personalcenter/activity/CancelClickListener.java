/*
 * Dismisses the options dialog of the EditorInfoActivity passed in, taking no other action.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener{

	private EditorInfoActivity activity;
	
	CancelClickListener(EditorInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.optionsDialog.cancel();
	}
}
