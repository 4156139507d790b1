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
		// Only the newly checked button acts, so switching modes reloads once rather than once per
		// button.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.settings_service:
				//区分哪种模式    0  操作模式    1  接待模式
				YuYKongActivity.access$5300(activity, 1);
				
				//首先拿到当前选中的天数索引
				int dayPageIndex = activity.layout.dayPager.getCurrentItem();
				// The reload uses the current page's date and is skipped when dateList is null or
				// empty. The page index must be within dateList.
				if (activity.dateList != null && activity.dateList.size() > 0) {
					YuYKongActivity.access$4400(activity, ((Bean) activity.dateList.get(dayPageIndex)).date);
				}
				break;

			case R.id.settings_operator:
				YuYKongActivity.access$5300(activity, 0);
				//首先拿到当前选中的天数索引
				int dayPageIndex2 = activity.layout.dayPager.getCurrentItem();
				if (activity.dateList != null && activity.dateList.size() > 0) {
					YuYKongActivity.access$4400(activity, ((Bean) activity.dateList.get(dayPageIndex2)).date);
				}
				break;
			default:
				break;
			}
		} 
	}
}
