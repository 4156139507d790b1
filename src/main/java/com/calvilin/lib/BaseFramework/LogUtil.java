/*
 * Thin wrappers over android.util.Log at error and info level. Every message passes through
 * String.valueOf, so a null message is logged as the text "null" instead of failing inside Log.
 */
package com.calvilin.lib.BaseFramework;

import android.util.Log;

/**
 * 日志工具类，统一通过android.util.Log输出
 */
public class LogUtil {
	/** 未指定tag时使用的tag */
	private static final String TAG = "calvilin";

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/**
	 * 以调用对象的类名作为tag，例如 LogUtil.e(this, "...")
	 */
	public static void e(Object obj, String msg) {
		Log.e(tagOf(obj), String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	/**
	 * 匿名类没有简单类名，此时用完整类名
	 */
	private static String tagOf(Object obj) {
		if (obj == null) {
			return TAG;
		}
		String name = obj.getClass().getSimpleName();
		// Anonymous classes have an empty simple name. For an anonymous Runnable inside class Foo,
		// the tag becomes the full name ending in "Foo$1".
		return name.length() > 0 ? name : obj.getClass().getName();
	}
}
