/*
 * Wraps a Dialog built with the center_dialog style, placed at the centre of the screen and
 * cancelled by touching outside it. Both constructors go through the three-argument initDialog,
 * where an id of -1 means "use the given view".
 */
package com.calvilin.lib.BaseFramework;

import com.calvilin.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 自定义dialog
 * 
 */

public class DialogUtil {
	public int type = -1;

	public Dialog dialog;

	public DialogUtil(Context context, int layoutId) {

		initDialog(context, layoutId);
	}

	public DialogUtil(Context context, View v) {

		initDialog(context, v);
	}
	
	private void initDialog(Context context, int resId) {
		initDialog(context, null,resId);
	}
	
	private void initDialog(Context context, View v) {
		initDialog(context, v,-1);
	}

	private void initDialog(Context context, View v,int id) {

		// 对话框样式资源
		dialog = new Dialog(context, R.style.center_dialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp= dialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		// The MATCH_PARENT parameters apply only on the view path, where the view fills the
		// dialog.
		LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The View constructor always passes -1 and lands here; the int constructor reaches
		// setContentView(id) for any id other than -1.
		if (id==-1) {
			dialog.setContentView(v, wlp);
		} else {
			dialog.setContentView(id);
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	public void setCanceledOnTouchOutside(boolean enable) {
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(enable);
		}
	}


	public void show() {

		if (dialog != null) {

			dialog.show();
		}
	}

}
