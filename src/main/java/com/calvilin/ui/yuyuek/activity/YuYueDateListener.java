/*
 * Moves the YuYKongActivity day pager to the page of a picked date, using day of year minus one as
 * the page index. Picks outside the activity's current year leave the pager unchanged.
 */
package com.calvilin.ui.yuyuek.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calvilin.lib.BaseFramework.LogUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期后，跳转到对应天数的页面
 */
final class YuYueDateListener implements DatePickerDialog.OnDateSetListener {
	private YuYKongActivity activity;

	YuYueDateListener(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		//只处理当前年份内的日期
		if (year == activity.year) {
			activity.year = year;
			activity.month = month;
			activity.day = dayOfMonth;
			
			String timeDate = activity.year + "-" + (activity.month + 1) + "-" + activity.day;
			
			Calendar calendar = Calendar.getInstance();
			// The Date constructor takes the year minus 1900 and a 0-based month. E.g. picking
			// February 1 gives day of year 32, so the pager moves to page 31.
			Date date = new Date(activity.year - 1900, activity.month, activity.day);
			calendar.setTime(date);
			//当前的年的第几天
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			//	跳转至不同天 数
			activity.layout.pager.setCurrentItem(day - 1);//每次都相差1，所以减一可以相等起来
			LogUtil.e(this, "选中天数的索引= " + day);
		}
	}
}
