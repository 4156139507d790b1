/*
 * Static holders for device facts. Release, brand and model are filled at class load. The device
 * id and screen width stay empty until getPhoneInfo runs with a Context, which also refreshes the
 * first three.
 */
package com.calvilin.lib.BaseFramework;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 手机信息：系统版本、品牌、型号、设备标识、屏幕宽度。登录、注册时拼成device参数
 */
public class PhoneInfoUtil {
	/** 系统版本，如 "14" */
	public static String release = Build.VERSION.RELEASE;
	public static String brand = Build.BRAND;
	public static String model = Build.MODEL;
	/** 设备标识，getPhoneInfo之前为"" */
	public static String imei = "";
	/** 屏幕宽度（像素），getPhoneInfo之前为0 */
	public static int widthPixels = 0;

	/**
	 * 读取手机信息到静态字段。普通应用已不能读取IMEI，设备标识用ANDROID_ID，取不到时为""
	 */
	public static void getPhoneInfo(Context context) {
		release = Build.VERSION.RELEASE;
		brand = Build.BRAND;
		model = Build.MODEL;
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		imei = id == null ? "" : id;
		// Pixels for the current configuration, so the value differs between portrait and
		// landscape.
		widthPixels = context.getResources().getDisplayMetrics().widthPixels;
	}
}
