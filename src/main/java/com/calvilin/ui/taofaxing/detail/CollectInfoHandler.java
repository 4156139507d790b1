/*
 * Loads the style detail into TaoFaXingDetailFragment. On success it parses data into styleInfo,
 * lets bindStyleInfo fill the views and saves the style through TfxDetailsTable. On failure it
 * shows a toast, clears the loading state and may notify the handler with 999.
 */
package com.calvilin.ui.taofaxing.detail;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.R;
import com.calvilin.database.tfx.TfxDetailsTable;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

/**
 * Handles the style detail reply. Status "0" shows and stores the style, "99" starts an automatic
 * login, and any other status shows the server's msg.
 */
final class CollectInfoHandler extends AsyncHttpResponseHandler {

	private TaoFaXingDetailFragment activity;
	CollectInfoHandler(TaoFaXingDetailFragment activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		Log.e("TaoFaXingDetailsActivity", "statusCode=" + statusCode + "  onSuccess  gethairinfo" + content);
		// The header is hidden for every reply that reaches onSuccess, before the status is
		// checked.
		activity.listLayout.headerLayout.setVisibility(View.GONE);
		JSONObject object = JSONObject.parseObject(content);
		// The reply must carry a "status" field, because the equals calls run directly on its
		// value.
		if (!object.getString("status").equals("0") && !object.getString("status").equals("99"))
			activity.showToast(object.getString("msg"));
		else {
			if (object.getString("status").equals("99")) {
				Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
				// Only status 0 calls dismissProgress in onSuccess; status 99 and error statuses
				// leave the progress view as it is.
				TitleBar.autoLogin(activity.getActivity(), activity.handler);
			} else {
				activity.dismissProgress();
				// styleInfo must be set before bindStyleInfo and the table insert, since both read
				// it.
				activity.styleInfo = JSON.parseObject(object.getString("data"),
						FXQInfo.class);
				Log.e("TaoFaXingDetailsActivity", "info=" + activity.styleInfo);
				
				activity.getActivity().getResources().getDrawable(R.drawable.fxq_fw_a);
				activity.getActivity().getResources().getDrawable(R.drawable.fxq_xz_a);
				
				activity.bindStyleInfo();
				// The table is built with the host activity as context each time a reply arrives.
				TfxDetailsTable dv = new TfxDetailsTable(
						activity.getActivity());
				activity.getActivity();
				// The style is stored only after it is shown, and only on status 0.
				dv.insert(activity.styleInfo);
			}
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String content,
			Throwable e) {
		Log.e("TaoFaXingDetailsActivity", "failure############" + content
				+ "===" + e.getMessage());
		// The toast uses Tool with the host activity, not the fragment's showToast.
		Tool.showToast(activity.getActivity(), "请求失败，请重试");
		// On failure the loading view and header are hidden, as on success. Message 999 is sent
		// only when the check on the activity returns false.
		activity.dismissProgress();
		activity.listLayout.headerLayout.setVisibility(View.GONE);
		if (!com.loopj.android.http.a_2
				.isNetworkAvailable(activity.getActivity()))
			activity.handler.sendEmptyMessage(999);
	}
}
