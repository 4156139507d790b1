/*
 * Forwards a click to CustomerEditorActivity.saveCustomer, which submits the edited customer.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;

/**
 *  提交保存
 */
final class EditorClickListener implements View.OnClickListener {
	private CustomerEditorActivity act;

	EditorClickListener(CustomerEditorActivity act) {
		this.act = act;
	}
	
	@Override
	public final void onClick(View v) {
		act.saveCustomer();
	}
}
