/*
 * Dialog in the limit_dialog style whose content is the layout id passed at construction; that
 * layout is set in onCreate, which runs on the first show.
 */
package com.calvilin.ui.customer.dialog;

import com.calvilin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class LayoutDialog extends Dialog {
	private int layoutId;
	public LayoutDialog(Context context, int theme,int layoutId) {
		super(context,R.style.limit_dialog);
		this.layoutId=layoutId;
	}
	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(layoutId);
	}
}
