/*
 * Delete button of a reservation's dialog on YuYKongActivity. It removes the bean's row through
 * YyKTable.deleteBean. Only when that reports success does it drop the item from yuyueList,
 * refresh the adapter and lower the birthdayCount badge in the title.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;

import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

/**
 * 删除预约
 */
final class YuyueDialogLastButtonListener implements View.OnClickListener {
	private final YuYueManagerBean bean;
	private YuYKongActivity activity;

	YuyueDialogLastButtonListener(YuYKongActivity activity , YuYueManagerBean bean) {
		this.activity = activity;
		this.bean = bean ;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is closed before the delete runs, so it goes away even when deleteBean
		// returns false.
		activity.dialog.cancel();
		LogUtil.e(this, "删除     id = " + bean.id);
		YyKTable yyKTable = new YyKTable(activity.getThis());
		// When deleteBean returns false, the list, adapter and badge stay as they are, and no
		// toast is shown.
		boolean delete = yyKTable.deleteBean(bean);
		if (delete) {
			activity.showToast("删除成功");
			// This removes the row by the bean's stored position, so that position must still
			// equal its index in yuyueList.
			activity.yuyueList.remove(bean.position);
			activity.yuyueAdapter.notifyDataSetChanged();
			// birthdayCount never drops below 0. At 0 the badge stays hidden, and a decrement that
			// reaches 0 hides it again.
			if (activity.birthdayCount == 0) {
				activity.layout.titleText.setVisibility(View.GONE);
				activity.layout.titleText.setText(activity.birthdayCount+"");
			} else {
				// For example, a count of 2 becomes 1 and the badge shows "1". A count of 1
				// becomes 0, and the check below hides the badge.
				activity.birthdayCount--;
				activity.layout.titleText.setVisibility(View.VISIBLE);
				activity.layout.titleText.setText(activity.birthdayCount+"");
				
				//减到0 就隐藏
				if (activity.birthdayCount == 0) {
					activity.layout.titleText.setVisibility(View.GONE);
					activity.layout.titleText.setText(activity.birthdayCount+"");
				}
			}
		}
	}
}
