/*
 * Applies the server reply to VipActivity's activation request: status "0" marks the cached user
 * as VIP, saves it, switches the screen to its member layout and reloads card info; other statuses
 * show the server msg.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * Handles the reply to the VIP activation request for VipActivity; the failure overload dismisses
 * the dialog and shows a toast.
 */
final class VipActivateHandler extends AsyncHttpResponseHandler {
	
	private VipActivity activity;
	
	VipActivateHandler(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		LogUtil.e("httpcardinfo", "onSuccess############" + responseString);
		// The dialog is closed before the validity check, so a rejected body ends the callback
		// with no toast.
		activity.dismissDialog();
		if (a_2.isValid(responseString)) {
			JSONObject jsonObject = null;
			// A body that passes a_2.isValid but is not JSON shows a binding-failure toast and
			// returns before any status check.
			try {
				jsonObject = JSONObject.parseObject(responseString);
			} catch (Exception e) {
				activity.showToast("卡号绑定失败");
				e.printStackTrace();
				return;
			}
			if (!jsonObject.getString("status").equals("0")) {
				activity.showToast(jsonObject.getString("msg"));
				Log.e("FaXingQuanModelActivity", "statusCode=" + statusCode + "  onSuccess" + responseString);
			} else {
				activity.showToast("恭喜您，会员已激活");
				// The cached user is updated and written back only when one exists; the layout
				// switch below runs either way.
				if (Const.user != null) {
					Const.user.vip = "1";
					SerializableUtil.writeObj(Const.user);
				}
				activity.vipIcon.setImageResource(R.drawable.icon_vip);
				activity.vipLayout.setVisibility(View.VISIBLE);
				activity.nonVipLayout.setVisibility(View.GONE);
				activity.privilegeText.setText("您的特权");
				activity.loadCardInfo();
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.e("httpcardinfo", "failure############" + responseString);
		activity.dismissDialog();
		Tool.showToast(activity, "请求失败,请重试");
	}
	
}
