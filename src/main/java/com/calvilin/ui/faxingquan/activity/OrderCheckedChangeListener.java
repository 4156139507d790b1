/*
 * Switches FaXingQuanModelActivity's list between picture mode, backed by gridAdapter, and preview
 * mode, backed by listAdapter. The switch happens when one of two check boxes is checked. The
 * boxes act as a pair of exclusive choices, and isPictureModel records which one is active, so
 * code elsewhere on the activity can tell the modes apart.
 */
package com.calvilin.ui.faxingquan.activity;

import android.widget.CompoundButton;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.adapter.FXQListAdapter;

/**
 * 改变查看界面模式
 * 
 */
final class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;

	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	OrderCheckedChangeListener(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	/**
	 * Unchecking is ignored. Each branch unchecks the other box, which calls back here with false
	 * and returns, so there is no loop.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (!isChecked) {
			return;
		}

		switch (buttonView.getId()) {
		case R.id.picturelist_checkbox1:// 图片模式被点击

			LogUtil.e("cbListener", "图片模式 isChecked = " + isChecked);
			activity.filterCheckBox2.setChecked(false);
			activity.isPictureModel = true;

			// The grid adapter's loading flag is reset each time before the adapter is attached
			// again.
			activity.gridAdapter.loading = false;

			LogUtil.e("adapterPicture", " adapterPicture  size = " + activity.gridAdapter.getCount());

			// Attaching replaces whatever adapter the list held, so the same listView serves both
			// modes.
			activity.listView.setAdapter(activity.gridAdapter);

			break;

		case R.id.picturelist_checkbox2:// 预览模式被点击

			LogUtil.e("cbListener", "预览模式 isChecked = " + isChecked);
			activity.filterCheckBox1.setChecked(false);
			activity.isPictureModel = false;

			// listAdapter is built lazily over fxqList, so both modes show the same items.
			if (activity.listAdapter == null) {
				activity.listAdapter = new FXQListAdapter(activity.getThis(), activity.fxqList, activity.mainHandler);
			}

			// imagesLoaded is reset on every switch to preview, not only when the adapter is first
			// created.
			activity.listAdapter.imagesLoaded = false;
			LogUtil.e("adapterYuLan", " adapterYuLan  size = " + activity.listAdapter.getCount());

			activity.listView.setAdapter(activity.listAdapter);

			break;

		default:
			break;
		}

	}
}
