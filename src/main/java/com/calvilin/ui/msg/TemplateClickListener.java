/*
 * Tapping a built-in template row copies its text into a new editable row at the top, up to 20
 * rows; taps on other rows do nothing here.
 */
package com.calvilin.ui.msg;

import android.view.View;

import com.calvilin.lib.BaseFramework.Tool;

final class TemplateClickListener implements View.OnClickListener {
	private MessageActivity activity;

	TemplateClickListener(MessageActivity activity, View itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	private final View itemView;

	@Override
	public final void onClick(View itemView) {
		// Uses the stored row, not the clicked view passed in, because the parameter name hides
		// the field.
		MyMessage msg = (MyMessage) this.itemView.getTag();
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
