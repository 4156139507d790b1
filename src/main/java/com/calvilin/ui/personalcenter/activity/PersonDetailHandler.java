/*
 * Applies the profile reply to PersonalCenterMainActivity's header and owner controls. Status "99"
 * dismisses the dialog and calls TitleBar.autoLogin with activity.handler. Any status other than
 * "0" and "99" dismisses the dialog and toasts msg. Status "0" leaves the dialog open: it parses
 * data into personInfo, fills the header, sets owner or visitor controls from isown, and ends by
 * sending message 100 to activity.handler.
 */
package com.calvilin.ui.personalcenter.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.personalcenter.bean.PersonInfo;
import com.calvilin.userCenter.TitleBar;

// 获取个人资料
final class PersonDetailHandler extends AsyncHttpResponseHandler {

	private PersonalCenterMainActivity activity;

	PersonDetailHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		Log.e("HttpRequestPersonDetails", "statusCode=" + statusCode + "  onSuccess   getinfo" + info);
		JSONObject object = JSONObject.parseObject(info);
		String status = object.getString("status");
		if (!status.equals("0") && !status.equals("99")) {
			activity.dismissDialog();
			activity.showToast(object.getString("msg"));
		} else if (status.equals("99")) {
			activity.dismissDialog();
			Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
			TitleBar.autoLogin(activity, activity.handler);
			return;
		} else {
			activity.userType = object.getInteger("isown");
			// PostListHandler later reads this personInfo for the avatar and background, so those
			// images depend on this assignment having run first.
			activity.personInfo = JSON.parseObject(object.getString("data"), PersonInfo.class);
			LogUtil.e("personInfo", activity.personInfo.toString());

			// 显示Vip
			if (a_2.isValid(activity.personInfo.vip) && !activity.personInfo.vip.equals("0")) {
				// A vip value that passes a_2.isValid and is not "0" puts placeholderDrawable to
				// the right of the name. Any other value puts failDrawable there, so the icon slot
				// is replaced on every "0" reply.
				activity.layout.header.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.placeholderDrawable, null);
			} else {
				activity.layout.header.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.failDrawable, null);
			}

			// The name is set first, then cleared when a_2.isValid(name) is false.
			activity.layout.header.nameView.setText(activity.personInfo.name);
			if (!a_2.isValid(activity.personInfo.name)) {
				activity.layout.header.nameView.setText("");
			}
			activity.layout.header.workCountView.setText(activity.personInfo.hairstylenum);
			activity.layout.header.concernCountView.setText(activity.personInfo.concernnum);
			activity.layout.header.fanCountView.setText(activity.personInfo.fannum);
			activity.layout.header.signView.setText(activity.personInfo.sign);
			// The counts are shown as the raw strings; worksText wraps hairstylenum, so "12" gives
			// 共12个作品.
			activity.layout.header.worksText.setText("共" + activity.personInfo.hairstylenum + "个作品");
			// sex "0" shows 女, and any other value passing a_2.isValid shows 男. Otherwise the field is
			// blank.
			if (a_2.isValid(activity.personInfo.sex)) {
				if ("0".equals(activity.personInfo.sex)) {
					activity.layout.header.sexView.setText("女");
				} else {
					activity.layout.header.sexView.setText("男");
				}
			} else {
				activity.layout.header.sexView.setText("");
			}

			// relations picks the follow label: concern and concerned both "1" gives the mutual
			// label, concern "1" alone gives followed, and anything else gives follow. When
			// relations is null, the button keeps its earlier text.
			if (null != activity.personInfo.relations) {
				// 关注按钮显示问题
				if (activity.personInfo.relations.concern.equals("1") && activity.personInfo.relations.concerned.equals("1")) {
					activity.layout.header.followButton.setText("相互关注");
				} else if (activity.personInfo.relations.concern.equals("1")) {
					activity.layout.header.followButton.setText("已关注");
				} else {
					activity.layout.header.followButton.setText("加关注");
				}
			}

			// This check runs after the relations labels, so userType 1 overwrites the button with
			// the red logout text and shows the owner views. Any other value hides the logout and
			// owner-action views and disables the title's centre text.
			if (activity.userType == 1) {
				activity.layout.header.followButton.setText("退出登录");
				activity.layout.header.followButton.setTextColor(Color.parseColor("#FF3A31"));
				activity.layout.header.followButton.setVisibility(View.VISIBLE);
				activity.titleBar.centerText.setVisibility(View.VISIBLE);

				activity.layout.header.signView.setVisibility(View.VISIBLE);
				activity.layout.header.logoutView.setVisibility(View.VISIBLE);
				activity.layout.header.ownerActionView.setVisibility(View.VISIBLE);
			} else {
				activity.titleBar.centerText.setVisibility(View.VISIBLE);
				activity.titleBar.centerText.setEnabled(false);
				activity.layout.header.signView.setVisibility(View.VISIBLE);
				activity.layout.header.logoutView.setVisibility(View.GONE);
				activity.layout.header.ownerActionView.setVisibility(View.GONE);
			}
			// 通知界面个人资料已加载
			activity.handler.sendEmptyMessage(100);
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		Log.e("HttpRequestPersonDetails", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
