/*
 * Wraps the three text views of a shared title bar layout and also holds the auto-login entry
 * point. autoLogin opens LoginActivity when no login is stored. Otherwise it posts the stored
 * username and password, a push id, a persistent device uuid and a device description to the login
 * endpoint. The reply is left to AutoLoginResponseHandler and the supplied Handler.
 */
package com.calvilin.userCenter;

import com.calvilin.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

import java.util.UUID;

public class TitleBar {
	public TextView leftText, centerText, rightText;

	public TitleBar(View view) {
		view.findViewById(R.id.top_rl);
		leftText = (TextView) view.findViewById(R.id.common_title_left);
		centerText = (TextView) view.findViewById(R.id.common_title_center);
		rightText = (TextView) view.findViewById(R.id.common_title_right);
	}

	/**
	 * Returns the installed package's versionName, keeping the built-in default when the package
	 * lookup throws.
	 */
	private static String getVersionName(Context context) {
		String curVersion = "3.0.1";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				Log.e("getCurVersion", "curVersion = " + packageInfo.versionName + " curVersionCode = " + packageInfo.versionCode);
				curVersion = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
		}
		return curVersion;
	}

	public static void autoLogin(Context ctx, Handler autoLoginHandler) {
		// With no stored login there is nothing to send, so the user is taken to the login screen
		// instead of making a request.
		if (!UILApplication.getInstance().isLogined()) {
			Intent intent = new Intent(ctx, LoginActivity.class);

			ctx.startActivity(intent);
		} else {
			
			RequestParams params = new RequestParams();
			
			String username = UILApplication.getInstance().getStrValue("username");
			String password = UILApplication.getInstance().getStrValue("password");
			
			params.put("username", username);
			params.put("pwd", password);
			params.put("baidupushid", UILApplication.getInstance().getStrValue("bPushUid"));
			
			// The uuid is generated once and stored, so every later auto-login sends the same
			// value.
			String uuid = SharePrefUtil.getString(ctx, "uuid", "");
			if(a_2.isValid(uuid)){
				params.put("uuid", uuid);
			}else{
				uuid = UUID.randomUUID().toString();
				SharePrefUtil.saveString(ctx, "uuid", uuid);
				params.put("uuid", uuid);
			}
			
			
			
			// Fields are joined by semicolons, with a V before the version; with version 3.0.1 the
			// string ends in ";V3.0.1".
			StringBuilder device = new StringBuilder();
			device.append("android").append(";").append(PhoneInfoUtil.release).append(";").append(PhoneInfoUtil.brand)
					.append(";").append(PhoneInfoUtil.model).append(";").append(PhoneInfoUtil.imei).append(";")
					.append("V");
			device.append(getVersionName(ctx));
			
			params.put("device", device.toString());
			
			// Asynchronous: this method returns before the reply arrives, and results reach
			// autoLoginHandler only through messages sent by AutoLoginResponseHandler.
			a_2.post("/user/index/login", params, new AutoLoginResponseHandler(ctx, username, password,
					autoLoginHandler));

		}
	}

	/**
	 * 设置Title Bar 的显示方式
	 */
	public void setTitles(String left, String center, String right) {
		// All three views are hidden first, so a null argument leaves its view hidden, while an
		// empty string still shows it, blank.
		leftText.setVisibility(View.GONE);
		centerText.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);

		if (left != null) {
			leftText.setVisibility(View.VISIBLE);
			leftText.setBackgroundDrawable(null);
			leftText.setText(left);
		}
		if (center != null) {
			centerText.setVisibility(View.VISIBLE);
			centerText.setBackgroundDrawable(null);
			centerText.setText(center);
		}
		// Unlike the left and center views, the right view keeps its background drawable.
		if (right != null) {
			rightText.setVisibility(View.VISIBLE);
			rightText.setText(right);
		}
	}

}
