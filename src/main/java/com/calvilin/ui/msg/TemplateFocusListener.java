/*
 * Saves a row when its field loses focus, and copies a built-in row into a new one when its field
 * gains focus.
 */
package com.calvilin.ui.msg;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.calvilin.lib.BaseFramework.Tool;

final class TemplateFocusListener implements View.OnFocusChangeListener {
	private MessageActivity activity;

	TemplateFocusListener(MessageActivity activity, View itemView,
			EditText templateEditText) {
		this.activity = activity;
		this.itemView = itemView;
		this.templateEditText = templateEditText;
	}

	private final View itemView;
	private final EditText templateEditText;

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Log.i("devuser", "arg1############" + hasFocus);
		MyMessage msg = (MyMessage) itemView.getTag();
		Log.i("devuser", "msg############" + msg.toString());
		// Runs on every focus change, so both the save and the copy below use the current trimmed
		// text.
		msg.setTemplate(templateEditText.getText().toString().trim());
		if (!hasFocus) {
			// 失去焦点 调用保存接口
			// 系统默认模板不再保存
			if (msg.getUid() != 0 || msg.getId() == 0) {
				activity.saveTemplate(msg, itemView);
			}

		} else {
			// 系统默认 就新建自己的
			if (msg.getUid() == 0 && msg.getId() != 0) {
				if (activity.listLayout.getChildCount() < 20) {
					MyMessage newMsg = new MyMessage();
					newMsg.setTemplate(msg.getTemplate());
					View newItemView = activity.createTemplateItem(newMsg);
					activity.listLayout.addView(newItemView, 0);
				} else {
					Tool.showToast(activity.context, "\u60a8\u6700\u591a\u53ea\u80fd\u62e5\u670920\u4e2a\u77ed\u4fe1\u6a21\u677f");
				}

			}

		}

	}
}
