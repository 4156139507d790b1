/*
 * Keeps push state in two places. The push id is read from the application's "user" preferences
 * under bPushUid, while the bound flag lives in the default shared preferences under bind_flag.
 * Manifest meta-data lookups serve both push setup and the authorisation page config.
 */
package com.calvilin.bPush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calvilin.lib.BaseFramework.UILApplication;

/**
 * 百度推送辅助：推送id、绑定状态、manifest中的meta-data配置
 */
public class PushHelper {
	/** 当前推送id（即绑定成功时保存的bPushUid） */
	public static String pushId = "";
	/** PushMessageReceiver每次回调追加的日志 */
	public static String logContent = "";

	private static final String BIND_FLAG = "bind_flag";

	/** 读取绑定成功时保存的推送id，未绑定过为"" */
	public static String loadPushId(Context context) {
		return UILApplication.getInstance().getStrValue("bPushUid");
	}

	/** 记录是否已绑定推送，onBind成功为true，onUnbind成功为false */
	public static void setBindState(Context context, boolean bind) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// commit writes before returning, so an isPushStarted call right after this already sees
		// the new flag.
		sp.edit().putBoolean(BIND_FLAG, bind).commit();
	}

	/** 推送是否已启动（已绑定）；未绑定时由调用处用api_key启动 */
	public static boolean isPushStarted(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to false, so a fresh install counts as not bound until onBind stores true.
		return sp.getBoolean(BIND_FLAG, false);
	}

	/** 读取manifest中application的meta-data，没有则为null */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			if (metaData != null) {
				Object value = metaData.get(key);
				// Any meta-data type comes back as its String.valueOf text, so an integer value 42
				// is returned as "42". A missing key or a missing bundle gives null.
				return value == null ? null : String.valueOf(value);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only logged, and the method falls through to null.
			e.printStackTrace();
		}
		return null;
	}

	/** 授权页的配置（client_id），与推送用同一个meta-data */
	public static String getConfig(Context context, String key) {
		return getMetaData(context, key);
	}
}
