/*
 * Opens EditorInfoActivity with the loaded detailsInfo under the key "info", or shows an error
 * toast while detailsInfo is still null, for example before the details request has succeeded.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

final class PersonDetailsEditClickListener implements View.OnClickListener {
	
	private PersonDetailsActivity activity;
	
	PersonDetailsEditClickListener(PersonDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.detailsInfo != null) {
			activity.jump(EditorInfoActivity.class, "info", activity.detailsInfo);
		} else {
			activity.showToast("数据获取失败");
		}
	}

}
