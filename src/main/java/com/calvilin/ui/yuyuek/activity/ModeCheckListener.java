/*
 * Switches YuYKongActivity to mode 1 when cb_yuyue_model is checked and to mode 0 when
 * cb_birthday_model is checked. It then reloads the date of the day page currently shown. Uncheck
 * events are ignored, so each switch runs once, when a button becomes checked.
 */
package com.calvilin.ui.yuyuek.activity;

import android.widget.CompoundButton;

import com.calvilin.R;
import com.calvilin.ui.yuyuek.bean.Bean;

/**
 * 用来区分，  接待模式  或者是  操作模式
 * 使用单选按钮来区分
 */
final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
	private YuYKongActivity activity;

	ModeCheckListener(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_yuyue_model:
				//区分哪种模式    0  操作模式    1  接待模式
				activity.switchMode(1);
				
				//首先拿到当前选中的天数索引
				int dayPageIndex = activity.layout.pager.getCurrentItem();
				// The size check skips the reload while the date list is null or empty; a
				// non-empty list is indexed by the current pager item.
				if (activity.dateList != null && activity.dateList.size() > 0) {
					activity.loadDate(((Bean) activity.dateList.get(dayPageIndex)).date);
				}
				break;

			case R.id.cb_birthday_model:
				activity.switchMode(0);
				//首先拿到当前选中的天数索引
				int dayPageIndex2 = activity.layout.pager.getCurrentItem();
				if (activity.dateList != null && activity.dateList.size() > 0) {
					activity.loadDate(((Bean) activity.dateList.get(dayPageIndex2)).date);
				}
				break;
			default:
				break;
			}
		} 
	}
}
