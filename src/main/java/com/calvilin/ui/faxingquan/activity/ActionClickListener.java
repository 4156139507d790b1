/*
 * Dispatches clicks for FaXingQuanModelActivity by view id, reading and writing the activity's
 * fields directly. Each of four tabs checks one of four order radios, reloads the sort options for
 * its index 0 to 3, refreshes sortAdapter and drops sortPopup below rankLayout. Two mode buttons
 * swap listView between the grid adapter and a list adapter. The dialog buttons dismiss
 * loadingDialog and may open another screen.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.content.Intent;
import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.faxingquan.adapter.FXQListAdapter;
import com.calvilin.ui.personalcenter.activity.EditorInfoFirstActivity;
import com.calvilin.userCenter.LoginActivity;

/** 发型子页面的顶栏按钮等绑定事件 */
final class ActionClickListener implements View.OnClickListener{
	private FaXingQuanModelActivity activity;
	ActionClickListener(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	public final void onClick(View v) {
		switch (v.getId()) {
			// Each tab case takes the same steps; only the checked radio and the index passed to
			// loadSortOptions differ, from 0 for ll_changdu to 3 for ll_juandu.
			case R.id.ll_changdu:
				activity.orderRadio1.setChecked(true);
				activity.orderRadio2.setChecked(false);
				activity.orderRadio3.setChecked(false);
				activity.orderRadio4.setChecked(false);
				// Options are loaded before notifyDataSetChanged so the popup shows the new
				// entries when it opens.
				activity.loadSortOptions(0);
				activity.sortAdapter.notifyDataSetChanged();
				activity.sortPopup.showAsDropDown(activity.rankLayout , 0 , 0);
				break;
			case R.id.ll_gender:
				activity.orderRadio1.setChecked(false);
				activity.orderRadio2.setChecked(true);
				activity.orderRadio3.setChecked(false);
				activity.orderRadio4.setChecked(false);
				activity.loadSortOptions(1);
				activity.sortAdapter.notifyDataSetChanged();
				activity.sortPopup.showAsDropDown(activity.rankLayout , 0 , 0);
				break;
			case R.id.ll_color:
				activity.orderRadio1.setChecked(false);
				activity.orderRadio2.setChecked(false);
				activity.orderRadio3.setChecked(true);
				activity.orderRadio4.setChecked(false);
				activity.loadSortOptions(2);
				activity.sortAdapter.notifyDataSetChanged();
				activity.sortPopup.showAsDropDown(activity.rankLayout , 0 , 0);
				break;
			case R.id.ll_juandu:
				activity.orderRadio1.setChecked(false);
				activity.orderRadio2.setChecked(false);
				activity.orderRadio3.setChecked(false);
				activity.orderRadio4.setChecked(true);
				activity.loadSortOptions(3);
				activity.sortAdapter.notifyDataSetChanged();
				activity.sortPopup.showAsDropDown(activity.rankLayout , 0 , 0);
				break;
			case R.id.ll_picture_model:
				LogUtil.e("ll_picture_model" , "图片模式 isChecked =ll_picture_model ");
				// The picture and preview radios are set by hand so that exactly one is checked;
				// isPictureModel tracks which.
				activity.filterCheckBox1.setChecked(true);
				activity.filterCheckBox2.setChecked(false);
				activity.isPictureModel = true;
				LogUtil.e("adapterPicture" ," adapterPicture  size = "+activity.gridAdapter.getCount());
				activity.listView.setAdapter(activity.gridAdapter);
				break;
			case R.id.ll_yulan_model:
				LogUtil.e("ll_yulan_model" , "预览模式 isChecked = ll_yulan_model");
				activity.filterCheckBox1.setChecked(false);
				activity.filterCheckBox2.setChecked(true);
				activity.isPictureModel = false;
				// The list adapter is built on first use from fxqList and mainHandler and then
				// reused on later switches.
				if(activity.listAdapter == null){
					activity.listAdapter = new FXQListAdapter(activity.getThis(), activity.fxqList,activity.mainHandler);
				}
				// imagesLoaded is reset to false on each switch to preview mode, including when
				// the adapter already existed.
				activity.listAdapter.imagesLoaded = false;
				LogUtil.e("adapterYuLan" ," adapterYuLan  size = "+activity.listAdapter.getCount());
				activity.listView.setAdapter(activity.listAdapter);
				break;
			case R.id.tv_cancel:
				activity.loadingDialog.dismiss();
				break;
			case R.id.tv_ok:
				activity.loadingDialog.dismiss();
				// A loadingDialog of type 1 leads to LoginActivity; any other type opens
				// EditorInfoFirstActivity.
				if(activity.loadingDialog!= null && activity.loadingDialog.type == 1){
					activity.jump(LoginActivity.class);
				}else{
					Intent i = new Intent(activity.getThis(), EditorInfoFirstActivity.class);
					activity.startActivity(i);
				}
				break;
			default:break;
		}
	}
}
