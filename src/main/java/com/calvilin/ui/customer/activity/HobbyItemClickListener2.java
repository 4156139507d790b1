/*
 * Toggles the tapped hobby in CustomerOtherActivity's list. Unchecking always succeeds. Checking
 * is allowed only while the trimmed custom text length plus the hobby name length stays within 150
 * characters.
 */
package com.calvilin.ui.customer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvilin.lib.BaseFramework.Tool;

/** 兴趣偏好列表的条目点击监听 */
final class HobbyItemClickListener2 implements AdapterView.OnItemClickListener {

	/** 客户爱好界面 */
	private CustomerOtherActivity activity;

	/**
	 * 构造 - 初始化 卖家添加客户其他信息 界面
	 * 
	 * @param activity
	 */
	HobbyItemClickListener2(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(
			AdapterView<?> parent, View view, int position, long id) {
		
		if (activity.hobbies.get(position).isCheck()) { //兴趣偏好勾选项
			activity.hobbies.get(position).setCheck(false);
		} else {
			//兴趣偏好自定义输入框的长度
			int offelinem = activity.otherEditText.getText().toString().trim()
					.length();
			// With 140 typed characters, a 10-character name gives 150 and is accepted, while an
			// 11-character name gives 151 and shows the toast. Names of hobbies already checked
			// are not counted.
			if (offelinem + activity.hobbies.get(position).getName().length() <= 150) {
				activity.hobbies.get(position).setCheck(true);
			} else {
				Tool.showToast(activity, "爱好不能超过150个字");
			}
		}

		// Message 0 and the list refresh run on every tap, including a rejected one.
		activity.handler.sendEmptyMessage(0);
		activity.hobbyAdapter.notifyDataSetChanged(); //刷新列表
	}

}
