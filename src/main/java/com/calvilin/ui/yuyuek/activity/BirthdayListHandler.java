/*
 * Handles the reply to the birthday-list request for a YuYKongActivity, and writes the results
 * straight into that activity's fields and views. On both success and failure it first dismisses
 * the activity's dialog and ends the refresh state of both pull lists. Only a parsed reply whose
 * status is "0" replaces the birthday list and its adapter; any other status shows the server's
 * "msg" as a toast.
 */
package com.calvilin.ui.yuyuek.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.yuyuek.adapter.BirthdayAdapter;
import com.calvilin.ui.yuyuek.bean.BirthdayBean;

import org.apache.http.Header;

/**
 * 获取生日数据
 */
final class BirthdayListHandler extends AsyncHttpResponseHandler {
	/**
	 * The activity is written to directly, so its birthdayList, birthdayAdapter, handler and
	 * layout fields must exist when a reply arrives.
	 */
	private YuYKongActivity activity;

	BirthdayListHandler(YuYKongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		LogUtil.e(this, "onSuccess responseString = " + response);
		activity.dismissDialog();
		// Both lists are closed here, whichever one started the refresh, so neither is left
		// spinning.
		activity.layout.secondList.onRefreshComplete();
		activity.layout.firstList.onRefreshComplete();
		// Only a response that passes a_2.isValid is parsed. Otherwise nothing past the spinner and
		// dialog cleanup happens.
		boolean hasResponse = a_2.isValid(response);
		if (hasResponse) {
			JSONObject json = JSONObject.parseObject(response);
			String status = json.getString("status");
			if (status.equals("0")) {
				// The list is replaced rather than appended, and a new adapter is built and
				// attached to firstList on every successful reply.
				activity.birthdayList = JSON.parseArray(
						json.getJSONArray("data").toString(), BirthdayBean.class);
				activity.birthdayAdapter = new BirthdayAdapter(
						activity.getThis(), activity.birthdayList,
						activity.handler);
				activity.layout.firstList
						.setAdapter(activity.birthdayAdapter);
				activity.birthdayAdapter.notifyDataSetChanged();

				// 列表为空时显示提示
				if (activity.birthdayList.size() <= 0) {
					activity.showEmptyHint(0);
				} else {
					// The footer is hidden only when there is data; the empty case leaves footer
					// handling to showEmptyHint.
					activity.layout.footerLayout.setVisibility(View.GONE);
				}
			} else {
				activity.showToast(json.getString("msg"));
				LogUtil.e(this, "statusCode=" + statusCode + "  onSuccess"
						+ response);
			}
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		// Failure ends the refresh state and the dialog just as success does, so a retry can start
		// from a clean screen.
		LogUtil.e(this, "onfailure " + " response = " + response);
		activity.layout.secondList.onRefreshComplete();
		activity.layout.firstList.onRefreshComplete();
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
	}
}
