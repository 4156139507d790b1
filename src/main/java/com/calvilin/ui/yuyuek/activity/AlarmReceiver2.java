/*
 * Refreshes YuYKongActivity's appointment list from the local YyKTable when a broadcast arrives.
 * It uses the day shown on the activity's pager. It also updates the today count and the empty
 * hint. It reads and replaces the activity's shared fields directly, so it relies on onCreate
 * having built the layout, lists and adapter first.
 */
package com.calvilin.ui.yuyuek.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvilin.database.yyk.YyKTable;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.adapter.YuYueAdapter;

public class AlarmReceiver2 extends BroadcastReceiver {
    
    private YuYKongActivity activity;
    public AlarmReceiver2(YuYKongActivity act) {
		super();
		this.activity = act;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getSerializableExtra("yuyue");
		LogUtil.e(this, "intent ======================================== " + intent);
		YyKTable t = new YyKTable(activity.getThis());
		// Pager pages map one to one onto dateList entries, so the current page index selects the
		// day to query.
		int index = activity.layout.pager.getCurrentItem();
		// Until the date list has been filled, no query runs and the adapter is rebuilt over the
		// list's old contents.
		if (activity.dateList != null && activity.dateList.size() > 0) {
			activity.yuyueList.clear();
			activity.yuyueList = t.queryByDay(activity.dateList.get(index).date);
		}
		// queryByDay returns a new list object, so a fresh adapter is created instead of notifying
		// the old one.
		activity.yuyueAdapter = new YuYueAdapter(activity.getThis(), activity.yuyueList, activity.handler);
		activity.layout.secondList.setAdapter(activity.yuyueAdapter);
		LogUtil.e(this,"  vp cur item = " + activity.layout.pager.getCurrentItem() + "  cur day index = " + (activity.todayIndex - 1));
		// todayIndex is a 1-based day of year, so page todayIndex - 1 is today. The count badge is
		// updated only on that page and is hidden when the count is zero or less.
		if ((activity.todayIndex - 1) == activity.layout.pager.getCurrentItem()) {
			activity.birthdayCount = t.countReminded(activity.dateList.get(activity.todayIndex - 1).date);
			activity.layout.titleText.setVisibility(View.VISIBLE);
			activity.layout.titleText.setText("" + activity.birthdayCount);
			if (activity.birthdayCount <= 0) {
				activity.layout.titleText
						.setVisibility(View.GONE);
				}
		}
		if (activity.yuyueList.size() <= 0) {
			activity.showEmptyHint(1);

		} else {
			activity.layout.footerLayout.setVisibility(View.GONE);

		}
	}

}
