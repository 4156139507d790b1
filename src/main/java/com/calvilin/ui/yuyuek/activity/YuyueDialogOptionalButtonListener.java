/*
 * Cancel button of a reservation's dialog on YuYKongActivity. It closes the dialog and sets the
 * stored row's type through YyKTable.updateType. After a one-row update it passes the reservation
 * to setAlarm, marks the list item cancelled, moves it to the end of yuyueList and lowers the
 * birthdayCount badge in the title.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

/**
 * Cancels one stored reservation by setting its type to "3". The list changes only if exactly one
 * row was updated.
 */
final class YuyueDialogOptionalButtonListener implements OnClickListener
{
	
	private YuYKongActivity activity;
	
	private final YuYueManagerBean reservation;
	
	YuyueDialogOptionalButtonListener(YuYKongActivity activity, YuYueManagerBean reservation)
	{
		this.activity = activity;
		this.reservation = reservation;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.dialog.cancel();
		String id = reservation.id;
		String type = "3"; // 取消订单的类型为 3
		YyKTable table = new YyKTable(activity.getThis());
		// A result of 0 (no row with this id) or more than 1 leaves the list and badge unchanged.
		// The dialog is already closed either way.
		long rows = table.updateType(type, id);
		LogUtil.e(this, "rows = " + rows);
		if (rows == 1)
		{
			// cancel reminder
			com.loopj.android.http.a_2.setAlarm(reservation, activity.getThis());
			// 1、更改列表状态
			activity.yuyueList.get(reservation.position).type = 3;
			// 2、从列表中移除此项
			YuYueManagerBean bean = activity.yuyueList.remove(reservation.position);
			// 3、将其放入列表尾部
			activity.yuyueList.add(bean);
			// The cancelled item now sits at the end of yuyueList. reservation.position must equal
			// its index before removal.
			activity.yuyueAdapter.notifyDataSetChanged();
			// birthday parts
			if (activity.birthdayCount == 0)
			{
				// A zero birthdayCount is not decremented, so this path never makes it negative.
				activity.layout.titleText.setVisibility(View.GONE);
				activity.layout.titleText.setText(String.valueOf(activity.birthdayCount));
			}
			else
			{
				// For example, 1 becomes 0, which hides the badge again.
				activity.birthdayCount--;
				activity.layout.titleText.setVisibility(View.VISIBLE);
				activity.layout.titleText.setText(String.valueOf(activity.birthdayCount));
				if (activity.birthdayCount == 0) // 去除今天的生日标记
				{
					activity.layout.titleText.setVisibility(View.GONE);
					activity.layout.titleText.setText(String.valueOf(activity.birthdayCount));
				}
			}
		}
	}
}
