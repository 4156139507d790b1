/*
 * Applies the reply to PersonDetailsActivity's details request: on status "0" it stores the isown
 * flag in count, parses data into detailsInfo and copies its fields into detailsView's text
 * fields. Other statuses show the server msg, and a network failure shows a retry toast. The
 * dialog is dismissed in both callbacks before anything else. PersonDetailsEditClickListener
 * depends on the detailsInfo set here, since it refuses to open the editor while it is null.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.personalcenter.bean.DetailsInfo;

import org.apache.http.Header;

final class PersonDetailsInfoHandler extends AsyncHttpResponseHandler {
	
	private PersonDetailsActivity activity;
	
	PersonDetailsInfoHandler(PersonDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		// Dismissed before the validity check, so a body rejected by a_2.isValid closes the dialog
		// and leaves every field untouched.
		activity.dismissDialog();
		if (a_2.isValid(responseString)) {
			LogUtil.e("PersonDetailsActivity", "statusCode=" + statusCode + "  responseString   " + responseString);
			JSONObject jsonObject = JSONObject.parseObject(responseString);
			if (!jsonObject.getString("status").equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				Log.e("PersonDetailsActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
			} else {
				// isown 1 shows the title bar's centerText; any other value both hides and
				// disables it, so a later value of 1 makes it visible but does not call
				// setEnabled(true) here.
				activity.count = jsonObject.getInteger("isown");
				if (activity.count == 1) {
					activity.titleBar.centerText.setVisibility(View.VISIBLE);
				} else {
					activity.titleBar.centerText.setVisibility(View.GONE);
					activity.titleBar.centerText.setEnabled(false);
				}
				// A data value that parses to null skips the whole block below, so every details
				// field keeps its earlier text.
				activity.detailsInfo = JSON.parseObject(
						jsonObject.getString("data"), DetailsInfo.class);
				LogUtil.e("PersonDetailsActivity", "statusCode=" + statusCode + "  info" + activity.detailsInfo);
				if (activity.detailsInfo != null) {
					activity.detailsView.nameText
							.setText(activity.detailsInfo.name);
					// Any sex other than "1" shows 女. The next check then blanks the field when
					// a_2.isValid rejects the value, so it must stay after this one.
					if ("1".equals(activity.detailsInfo.sex)) {
						activity.detailsView.sexText.setText("男");
					} else {
						activity.detailsView.sexText.setText("女");
					}
					if (!a_2.isValid(activity.detailsInfo.sex)) {
						activity.detailsView.sexText.setText("");
					}

					activity.detailsView.signText
							.setText(activity.detailsInfo.sign);
					// calendar "1" appends the 公历 suffix and any other value, null included,
					// appends 阴历; for example birthyear "Y" and birthday "MD" with calendar "1"
					// show "Y-MD(公历)". Both parts must pass a_2.isValid or the field is blanked.
					if ("1".equals(activity.detailsInfo.calendar)) {
						if (a_2.isValid(activity.detailsInfo.birthyear)
								&& a_2
										.isValid(activity.detailsInfo.birthday)) {
							activity.detailsView.birthdayText
									.setText(activity.detailsInfo.birthyear
											+ "-"
											+ activity.detailsInfo.birthday
											+ "(公历)");
						} else {
							activity.detailsView.birthdayText.setText("");
						}

					} else {
						if (a_2.isValid(activity.detailsInfo.birthyear)
								&& a_2
										.isValid(activity.detailsInfo.birthday)) {
							activity.detailsView.birthdayText
									.setText(activity.detailsInfo.birthyear
											+ "-"
											+ activity.detailsInfo.birthday
											+ "(阴历)");
						} else {
							activity.detailsView.birthdayText.setText("");
						}

					}
					// When a_2.isValid rejects mtel, the mobile field keeps its text and visibility.
					// Otherwise opensns "0" hides it.
					if (a_2.isValid(activity.detailsInfo.mtel)) {
						activity.detailsView.mobileText
								.setText(activity.detailsInfo.mtel);
						if (activity.detailsInfo.opensns.equals("0")) {
							activity.detailsView.mobileText
									.setVisibility(View.GONE);
						} else {
							activity.detailsView.mobileText
									.setVisibility(View.VISIBLE);
						}

					}

					activity.detailsView.hobbyText
							.setText(activity.detailsInfo.hobby);
					activity.detailsView.salonText
							.setText(activity.detailsInfo.salon);
					// A valid seniority of "5" shows "5年"; otherwise the field is cleared rather
					// than left with its old text.
					if (a_2.isValid(activity.detailsInfo.seniority)) {
						activity.detailsView.seniorityText
								.setText(activity.detailsInfo.seniority + "年");
					} else {
						activity.detailsView.seniorityText.setText("");
					}
					activity.detailsView.positionText
							.setText(activity.detailsInfo.position);
					activity.detailsView.addressText
							.setText(activity.detailsInfo.address);

				}
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.e("PersonDetailsActivity", "failure############" + responseString + "===" + throwable.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
	
}
