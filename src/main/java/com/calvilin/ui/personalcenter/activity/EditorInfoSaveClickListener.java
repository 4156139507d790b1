/*
 * Validates the profile form of EditorInfoFirstActivity and copies each field into the activity's
 * own fields before saving. A photo must already be selected, the nickname must pass a_2.isValid,
 * and seniority, when given, must parse as an integer. Each failed check shows a toast and returns
 * before anything later runs. At the end it either uploads the photo first or shows a progress
 * dialog and calls saveUserInfo directly.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.LogUtil;

/**
 * 保存点击触发事件，保存数据到服务器
 * */
 final class EditorInfoSaveClickListener implements
		View.OnClickListener {
	private EditorInfoFirstActivity activity;

	EditorInfoSaveClickListener(EditorInfoFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.photoSelected) {
			activity.showToast("请设置您的头像");
		} else {
			activity.nickname = activity.getText(activity.views.nicknameView);

			if (!a_2.isValid(activity.nickname)) {
				activity.showToast("请设置您的昵称");
				return;
			}
			// Any text other than 男, including empty text, maps to 0.
			if ((activity.getText(activity.views.sexText)).equals("男")) {
				activity.sex = 1;
			} else {
				activity.sex = 0;
			}
			activity.sign = activity.getText(activity.views.introEdit);
			activity.hobby = activity.getText(activity.views.hobbyText);

			String sen = activity.getText(activity.views.seniorityText);
			if (a_2.isValid(sen)) {
				try {
					// Text failing a_2.isValid skips parsing, so seniority keeps its earlier
					// value; "3" stores 3, while "3年" throws and aborts the save.
					activity.seniority = Integer.parseInt(sen);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					activity.showToast("工作年限请输入数字");
					return;
				}
			}
			LogUtil.e("-------------", "seniority = " + activity.seniority
					+ "sen = " + sen);
			activity.getText(activity.views.avatarImage);
			activity.address = activity.getText(activity.views.addressText);

			activity.qq = "";
			activity.email = "";

			activity.smallPhoto = activity.photo;
			activity.position = activity.getText(activity.views.positionText);
			activity.address = activity.getText(activity.views.addressText);
			activity.salon = activity.getText(activity.views.salonText);
			activity.verifyStatus = 0;
			activity.realNameStatus = 0;
			// When isNull reports true for photoPath, the picture is uploaded first. Otherwise
			// the info is saved right away.
			if (activity.isNull(activity.photoPath)) {
				activity.uploadPhoto(activity.photoPath, "jpg");
			} else {
				// 上传服务器
				activity.showDialog("请稍等正在保存数据");
				activity.saveUserInfo();
			}
		}
	}
}
