/*
 * Dispatches UI work for YuYKongActivity by message code. 100 shows a voice-playback toast and 99
 * opens the appointment dialog for the attached bean. 999 rebuilds the date pager from dateList
 * and moves to position todayIndex - 1.
 */
package com.calvilin.ui.yuyuek.activity;

import android.os.Handler;
import android.os.Message;

import com.calvilin.ui.yuyuek.adapter.DatePagerAdapter;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

final class YuYueKongHandler extends Handler
{
	
	private YuYKongActivity activity;
	
	YuYueKongHandler(YuYKongActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 100:
			activity.showToast("语音播放");
			break;
		case 99:
			// A birthday photo tap sends 99 with no appointment: no row dialog then.
			if (msg.obj != null)
				activity.showYuyueDialog((YuYueManagerBean) msg.obj);
			break;
		case 999:
			activity.dayPagerAdapter = new DatePagerAdapter(activity.getSupportFragmentManager(),
					activity.dateList);
			activity.layout.pager.setAdapter(activity.dayPagerAdapter);
			// todayIndex is treated as one-based here, so a todayIndex of 1 selects the first
			// page.
			activity.layout.pager.setCurrentItem(activity.todayIndex - 1);
			break;
		default:
			break;
		}
	}
}
