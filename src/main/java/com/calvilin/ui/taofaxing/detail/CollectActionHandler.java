/*
 * Processes the server reply to a remark save or a collect toggle on TaoFaXingDetailFragment,
 * reading and writing that fragment's fields and views directly. The editing flag set by the
 * fragment picks which of the two the reply belongs to.
 */
package com.calvilin.ui.taofaxing.detail;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

/**
 * Handles the reply to a save or collect request. Status "0" acts on the fragment's editing flag,
 * "99" starts an automatic login, and other statuses show msg.
 */
final class CollectActionHandler extends AsyncHttpResponseHandler {

	private TaoFaXingDetailFragment activity;
	CollectActionHandler(TaoFaXingDetailFragment activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		Log.e("TaoFaXingDetailsActivity", "statusCode=" + statusCode
				+ "  onSuccess  gethairinfo" + content);
		// Dismissed before parsing, so the progress view closes whatever the status is.
		activity.dismissProgress();
		JSONObject object = JSONObject.parseObject(content);
		// The reply must carry status, since equals runs directly on its value.
		if (!object.getString("status").equals("0") && !object.getString("status").equals("99"))
			activity.showToast(object
					.getString("msg"));
		else {
			if (object.getString("status").equals("99")) {
				Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode
						+ "-------------------------------");
				// autoLogin gets the fragment's handler; the save or collect is not sent again
				// here.
				TitleBar.autoLogin(activity.getActivity(),
						activity.handler);
			} else {
				// editing marks a remark save: the flag is cleared, the content and comment
				// layouts swap visibility, and the input text is copied into actionView.
				if (activity.editing) {
					activity.editing = false;
					activity.showToast("保存成功");
					// Example: if contentLayout is visible it becomes GONE and commentLayout
					// becomes VISIBLE; otherwise the reverse happens.
					if (activity.views.contentLayout.getVisibility() == View.VISIBLE) {
						activity.views.contentLayout.setVisibility(View.GONE);
						activity.views.commentLayout.setVisibility(View.VISIBLE);
					} else {
						activity.views.contentLayout.setVisibility(View.VISIBLE);
						activity.views.commentLayout.setVisibility(View.GONE);
					}
					activity.views.actionView
							.setText(activity
									.readText(activity.views.inputField));
				} else {
					activity.showToast("取消成功");
					// The right button's label decides the outcome: a label containing "取消"
					// becomes "收藏" and the bean is added to Const.listTfxDetails. The activity
					// closes in both cases.
					if (activity.readText(activity.listLayout.rightButton).contains(
							"取消")) {
						activity.listLayout.rightButton.setText("收藏");
						// Const.isCancelCollectSuccess is static, so other screens can read the
						// outcome after this one closes.
						Const.isCancelCollectSuccess = true;
						Const.listTfxDetails.add(activity.tfxBean);
					} else {
						activity.listLayout.rightButton.setText("取消收藏");
						Const.isCancelCollectSuccess = false;
					}
					// finish runs on the host activity, which closes the page holding this
					// fragment.
					activity.getActivity().finish();
				}
			}
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String content,
			Throwable e) {
		Log.e("TaoFaXingDetailsActivity", "failure############" + content
				+ "===" + e.getMessage());
		// The failure path leaves editing, the layouts and the button label unchanged.
		Tool.showToast(activity.getActivity(), "请求失败，请重试");
		activity.dismissProgress();

	}
}
