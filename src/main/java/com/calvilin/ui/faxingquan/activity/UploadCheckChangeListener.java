/*
 * Reacts to the upload form's category check boxes. Each of the five category boxes calls
 * selectSortType with its type (style 4, length 0, sex 1, color 2, curl 3), then refreshes
 * sortAdapter and slides the option panel in. Checking a box also marks the matching tab as
 * selected. When checked, the share-address box instead starts locationClient behind a progress
 * dialog and leaves the panel alone.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.view.View;
import android.widget.CompoundButton;

import com.calvilin.lib.BaseFramework.LogUtil;

final class UploadCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private FaXingQuanUpLoadActivity uploadActivity;
	UploadCheckChangeListener(FaXingQuanUpLoadActivity activity){
		uploadActivity = activity;
		
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 切换分类标签后，刷新选项列表并显示选项面板
		LogUtil.e("onCheckedChanged = ","vie id = " + buttonView.getId() + " ischeck = " + isChecked);
		// Unchecking a category box also reopens the panel, so a toggle in either direction shows
		// the options.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_fengge:
				uploadActivity.selectSortType(4);
				uploadActivity.layout.styleTab.setSelected(true);
				break;
			case R.id.cb_changdu:
				uploadActivity.selectSortType(0);
				uploadActivity.layout.lengthTab.setSelected(true);
				break;
			case R.id.cb_gender:
				uploadActivity.selectSortType(1);
				uploadActivity.layout.sexTab.setSelected(true);
				break;
			case R.id.cb_color:
				uploadActivity.selectSortType(2);
				uploadActivity.layout.colorTab.setSelected(true);
				break;
			case R.id.cb_juandu:
				uploadActivity.selectSortType(3);
				uploadActivity.layout.curlTab.setSelected(true);
				break;
			// Returns before the panel code, and does nothing at all when locationClient is null.
			case R.id.tv_share_address:
				if (null != uploadActivity.locationClient) {
					uploadActivity.showDialog("正在获取…");
					uploadActivity.locationClient.start();
				}
				
				return;
			}

			// In this branch an id that matches no case still falls through to the refresh and
			// shows the panel; in the unchecked branch, default returns early.
			uploadActivity.sortAdapter.notifyDataSetChanged();
			uploadActivity.layout.sortPanel.setVisibility(View.VISIBLE);
			uploadActivity.layout.sortPanel.requestFocus();
			uploadActivity.layout.sortPanel.startAnimation(uploadActivity.slideIn);
		} else {
			// Tabs are not deselected here; only the sort type is set again before the panel
			// reopens.
			switch (buttonView.getId()) {
			case R.id.cb_fengge:
				uploadActivity.selectSortType(4);
				break;
			case R.id.cb_changdu:
				uploadActivity.selectSortType(0);
				break;
			case R.id.cb_gender:
				uploadActivity.selectSortType(1);
				break;
			case R.id.cb_color:
				uploadActivity.selectSortType(2);
				break;
			case R.id.cb_juandu:
				uploadActivity.selectSortType(3);
				break;
			default:
				return;
			}

			uploadActivity.sortAdapter.notifyDataSetChanged();
			uploadActivity.layout.sortPanel.setVisibility(View.VISIBLE);
			uploadActivity.layout.sortPanel.requestFocus();
			uploadActivity.layout.sortPanel.startAnimation(uploadActivity.slideIn);
		}
	}

}
