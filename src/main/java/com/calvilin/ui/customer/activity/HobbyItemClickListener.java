/*
 * Toggles a hobby's checked state on tap, then posts message 0 so the handler rebuilds the hobby
 * text and redraws the list.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.Tool;

final class HobbyItemClickListener implements AdapterView.OnItemClickListener {
	private CustomerHobbyActivity activity;
	
	HobbyItemClickListener(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index,
			long arg3) {
		if (activity.hobbies.get(index).isCheck()) {
			activity.hobbies.get(index).setCheck(false);
		} else {
			// Checking is refused when the trimmed edit text plus the hobby name would exceed 20
			// characters: 15 plus a 5-character name passes, while 15 plus 6 shows the toast.
			// Unchecking is never limited.
			int width = activity.hobbyEdit.getText().toString().trim().length();
			if ((width + activity.hobbies.get(index).getName().length()) <= 20) {
				activity.hobbies.get(index).setCheck(true);
			} else {
				Tool.showToast(activity, "爱好不能超过20个字");
			}
		}
		activity.handler.sendEmptyMessage(0);
		activity.hobbyAdapter.notifyDataSetChanged();
	}
}
