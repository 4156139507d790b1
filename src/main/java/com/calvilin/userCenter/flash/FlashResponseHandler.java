/*
 * Applies the auto-login reply sent by FlashActivity to the global login state: Const.user,
 * Const.isLoagin, the serialized user file and the islogin preference. A successful reply stores
 * the parsed User. Statuses 96, 1 and 99, and transport failures, clear that state. The screen's
 * own navigation does not wait for any of this.
 */
package com.calvilin.userCenter.flash;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.userCenter.User;

import org.apache.http.Header;
import org.json.JSONObject;

final class FlashResponseHandler extends JsonHttpResponseHandler {
	private FlashActivity activity;
	
	FlashResponseHandler(FlashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.e("---doop---", "---onFailure---" + responseString
				+ "------" + statusCode + "------"
				+ throwable.getLocalizedMessage());
		// 登陆失败，清除登录状态
		Const.isLoagin = false;
		Const.user = null;

		// A network failure also resets the islogin preference, which the status 96, 1 and 99
		// branches leave unchanged.
		SerializableUtil.deleteFile();

		SharePrefUtil.saveBoolean(this.activity, "islogin", false);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		LogUtil.e("---doop---", "---onSuccess---" + response.toString()
				+ "------" + statusCode + "------");
		// 拿到用户登陆信息
		if (statusCode == 200 && response.optInt("status") == 0
				&& response.optJSONObject("data") != null) {
			// 登陆成功
			Const.user = JSON.parseObject(response.optJSONObject("data").toString(),User.class);

			SerializableUtil.writeObj(Const.user);
		} else if (response.optInt("status") == 96
				|| response.optInt("status") == 1) {
			// 登陆出错
			Const.user = null;
			// 把用户是否登陆赋值（false）
			Const.isLoagin = false;
			SerializableUtil.deleteFile();
			return;
		} else if (response.optInt("status") == 99) {
			// 处理自动登退
			Const.user = null;

			Const.isLoagin = false;
			SerializableUtil.deleteFile();
			return;
		}
		// 标记为已登陆
		Const.isLoagin = true;

		// Reached after a user is parsed, and also for any other status, since optInt gives 0 for
		// a missing key. For example, status 0 with no data keeps the previous Const.user but is
		// still marked as logged in.
		SharePrefUtil.saveBoolean(this.activity, "islogin", true);
	}

	@Override
	public final void onStart() {
		Log.w("---doop---", "---onStart---");
	}

	@Override
	public final void onFinish() {
		Log.w("---doop---", "---onFinish---");
	}

}
