/*
 * Static get and save helpers over one private preferences file named "config". Each call looks
 * the file up through the Context, and saves use commit, which writes to disk before returning.
 */
package com.calvilin.lib.BaseFramework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类，所有键值存在同一个文件"config"中
 */
public class SharePrefUtil {
	private static final String FILE_NAME = "config";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * defValue comes back only for a missing key. A key stored with another type throws
	 * ClassCastException.
	 */
	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static void saveInt(Context context, String key, int value) {
		getSp(context).edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return getSp(context).getInt(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		getSp(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}
}
