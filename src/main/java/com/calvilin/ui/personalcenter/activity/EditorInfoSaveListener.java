/*
 * Validates the profile form on save and copies its fields into the activity. An avatar and a
 * nickname are required, the sex text must contain 男 or 女, and a non-numeric seniority stops the
 * save with a toast. After copying, it either calls uploadPhoto on the cropped image or shows a
 * saving dialog and calls submitUserInfo directly.
 */
package com.calvilin.ui.personalcenter.activity;

import android.view.View;

import com.calvilin.lib.BaseFramework.LogUtil;

final class EditorInfoSaveListener implements View.OnClickListener {
	private EditorInfoActivity activity;

	EditorInfoSaveListener(EditorInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.hasAvatar) {
			activity.showToast("请设置头像");
		} else {
			activity.userName = activity.getText(activity.views.nicknameView);//昵称
			if (!com.loopj.android.http.a_2.isValid(activity.userName)) {
				activity.showToast("请设置昵称");
			} else {
				if (!activity.getText(activity.views.sexText).contains("男") && !activity.getText(activity.views.sexText).contains("女")) {
					activity.showToast("性别只能输入男和女");
				} else {
					// Only the exact text 男 gives sex 1; anything else that passed the check
					// above, such as 女 or 男女, gives 0.
					if (activity.getText(activity.views.sexText).equals("男")) {
						activity.sex = 1;//性别
					} else {
						activity.sex = 0;
					}
					activity.signature = activity.getText(activity.views.introEdit);//简介
					activity.hobby = activity.getText(activity.views.hobbyText);//爱好
					String seniorityStr = activity.getText(activity.views.seniorityText);
					// A seniority text that fails the a_2.isValid check leaves activity.seniority
					// at its previous value.
					if (com.loopj.android.http.a_2.isValid(seniorityStr)) {
						try {
							activity.seniority = Integer.parseInt(seniorityStr);//工作年限
						} catch (NumberFormatException e) {
							e.printStackTrace();
							activity.showToast("工作年限请输入数字");
							return;
						}
					}
					LogUtil.e("-------------", "seniority = " + activity.seniority + "sen = " + seniorityStr);
					// A null or non-numeric details.opensns falls back to 0 instead of stopping
					// the save.
					try {
						activity.openSns = Integer.valueOf(activity.details.opensns);//公开感想
					} catch (NumberFormatException e) {
						e.printStackTrace();
						activity.openSns = 0;
					}

					activity.address = activity.getText(activity.views.addressText);//地址
					activity.qq = "";
					activity.email = "";

					activity.smallPhoto = activity.photo;//头像

					activity.position = activity.getText(activity.views.positionText);//职位
					activity.address = activity.getText(activity.views.addressText);//地址
					activity.salon = activity.getText(activity.views.salonText);//感想

					// Both counters are reset to 0 before the upload or submit starts.
					activity.retryCount = 0;//重试次数
					activity.requestCode = 0;
					com.loopj.android.http.a_2.hideKeyboard(activity.getThis(), activity.views.nicknameView.getWindowToken());
					// When activity.isNull(croppedPath) returns true, the photo goes through
					// uploadPhoto as jpg; otherwise the saving dialog is shown and the info is
					// submitted at once.
					if (activity.isNull(activity.croppedPath)) {
						EditorInfoActivity.uploadPhoto(activity, activity.croppedPath, "jpg");
					} else {
						activity.showDialog("正在保存数据");
						activity.submitUserInfo();
					}
				}
			}
		}
	}
}
