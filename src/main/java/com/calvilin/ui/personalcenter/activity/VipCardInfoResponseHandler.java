/*
 * Fills VipActivity's member card views from the bound card info reply. A valid body with status
 * "0" and a data object sets the card number, the serial and a short formatted bind date. Any
 * other status shows the server's msg, and a missing data object leaves the views untouched.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class VipCardInfoResponseHandler extends AsyncHttpResponseHandler {
	private VipActivity activity;

	VipCardInfoResponseHandler(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		// The dialog opened in onCreate is closed first, whatever the reply holds.
		activity.dismissDialog();
		LogUtil.e("httpcardinfo", "onSuccess############" + response);
		if (a_2.isValid(response)) {
			JSONObject json = JSONObject.parseObject(response);
			if (!json.getString("status").equals("0")) {
				activity.showToast(json.getString("msg"));
				Log.e("FaXingQuanModelActivity", "statusCode=" + statusCode + "  onSuccess" + response);
			} else {
				json = json.getJSONObject("data");
				if (json != null) {
					String cardNo = json.getString("cardno");
					String serial = json.getString("serial");
					String bindTime = json.getString("bindtime");
					json.getString("lasttime");
					activity.cardNoText.setText(cardNo);
					activity.serialText.setText(serial);
					try {
						// bindtime is parsed as a long and passed to Tool.getStringDateShort. A
						// non-numeric or missing value throws NumberFormatException, which blanks
						// the field instead of ending the callback.
						activity.bindTimeText.setText(Tool.getStringDateShort(Long.valueOf(bindTime)));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						activity.bindTimeText.setText("");
					}
				}
			}
		}
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable t) {
		activity.dismissDialog();
		LogUtil.e("httpcardinfo", "failure############" + arg2);
		Tool.showToast(activity, "请求失败,请重试");
	}

}
