/*
 * Toggles the tapped hobby's checked flag, then posts message 0 so the hobby handler resyncs the
 * hobby text, and redraws the list.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.Tool;

final class CustomerHobbyItemClickListener implements AdapterView.OnItemClickListener {

	private CustomerHobbyActivity activity;

	CustomerHobbyItemClickListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.hobbyList.get(position).isCheck()) {
			activity.hobbyList.get(position).setCheck(false);
		} else {
			int editLength = activity.hobbyEdit.getText().toString().trim().length();
			// Checking is allowed only while the trimmed edit text length plus the hobby name
			// length stays within 20. For example, 15 + 6 = 21 is refused with a toast, while
			// unchecking is never limited.
			if (editLength + activity.hobbyList.get(position).getName().length() <= 20) {
				activity.hobbyList.get(position).setCheck(true);
			} else {
				Tool.showToast(activity, "爱好不能超过20个字");
			}
		}
		activity.handler.sendEmptyMessage(0);
		activity.hobbyAdapter.notifyDataSetChanged();
	}
}
