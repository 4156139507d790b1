/*
 * Handles the server reply to a praise, collect or share request sent by
 * DetailsFragment.submitAction, picking the branch by looking for "addcollect" or "addpraise" in
 * the request URL and treating any other URL as a share. On status "0" it marks the matching
 * button selected and disabled and increments the count shown in its TextView. For praise and
 * collect it also appends an FXQInfo record to the shared Const.listFxqDetails list. Any other
 * status shows the server's msg, and a failed request shows a retry toast; both callbacks dismiss
 * the fragment's progress dialog.
 */
package com.calvilin.ui.faxingquan.detail;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import org.apache.http.Header;

/** 提交点赞、收藏、分享回调类 **/
final class ActionResponseCallback extends AsyncHttpResponseHandler {
	/**
	 * The fragment whose detailViews, listViews, info and menuId the success branches read and
	 * change.
	 */
	private DetailsFragment fragment;
	/**
	 * The URL passed to submitAction; onSuccess chooses the praise, collect or share branch by
	 * substring matches on it.
	 */
	private final String action;
	ActionResponseCallback(DetailsFragment fragment, String action) {
		this.fragment = fragment;
		this.action = action;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		Log.e("HttpRequestPraise_collect_share", 
						"statusCode=" + statusCode + "  onSuccess   getcommentlist" + content);
		fragment.dismissProgress();
		JSONObject json = null;
		// Content that cannot be parsed is only logged; the method returns with the progress
		// already dismissed and no change to the UI.
		try {
			json = JSONObject.parseObject(content);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		String status = json.getString("status");
		// Any status other than "0" counts as a rejection and only shows the server's msg text.
		if (!status.equals("0")) {
				fragment.showToast(json.getString("msg"));
			} else {
				if (action.contains("addcollect")) {
					fragment.detailViews.collectButton
							.setSelected(true);
					fragment.detailViews.collectButton
							.setEnabled(false);
					fragment.detailViews.bottomBar.setEnabled(false);
					fragment.detailViews.collectCount
							.setTextColor(Color.parseColor("#8FB700"));
					// The count is read back from the TextView and incremented, so "12" becomes
					// "13"; non-numeric text is caught and leaves the label unchanged, but the
					// button state set above stays.
					try {
						int count = Integer
								.parseInt(fragment.detailViews.collectCount
										.getText().toString());
						fragment.detailViews.collectCount
								.setText((++count) + "");
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// Records the new collect state in Const.listFxqDetails under the item id and
					// the fragment's menuId; a new record is added on each success.
					FXQInfo tempInfo = new FXQInfo();
					tempInfo.mycollect = "1";
					tempInfo.id = fragment.info.id;
					tempInfo.isCollect = true;
					tempInfo.menuID = fragment.menuId;
					Const.listFxqDetails
							.add(tempInfo);
				} else if (action.contains("addpraise")) {
					fragment.detailViews.praiseButton
							.setSelected(true);
					fragment.detailViews.praiseButton
							.setEnabled(false);
					fragment.detailViews.sharePanel
							.setEnabled(false);
					fragment.detailViews.praiseCount
							.setTextColor(Color.parseColor("#8FB700"));
					try {
						int count = Integer
								.parseInt(fragment.detailViews.praiseCount
										.getText().toString());
						fragment.detailViews.praiseCount
								.setText((++count) + "");
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					// Same kind of record as the collect branch, but with myprise and isPraise set
					// and the collect fields not assigned.
					FXQInfo tempInfo = new FXQInfo();
					tempInfo.myprise = "1";
					tempInfo.id = fragment.info.id;

					tempInfo.menuID = fragment.menuId;
					tempInfo.isPraise = true;
					Const.listFxqDetails
							.add(tempInfo);
				} else {
					// Share branch: if the count text is not a number the parse throws first, so
					// neither the count update nor hiding the share header happens.
					try {
						int count = Integer
								.parseInt(fragment.detailViews.shareCount
										.getText().toString());
						fragment.detailViews.shareCount
								.setText((++count) + "");
						fragment.listViews.headerLayout
								.setVisibility(View.GONE);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String content,
			Throwable arg) {
		Log.e("HttpRequestPraise_collect_share", 
				"failure############" + content + "==="
				+ arg.getMessage());
		// The toast uses the application instance, and on failure the buttons and counts are left
		// as they were, so the user can tap again.
		Tool
		.showToast(UILApplication.getInstance(),
				"请求失败，请重试");
		fragment.dismissProgress();
	}

}
