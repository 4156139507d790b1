/*
 * Static helpers for toasts, string and boolean values in a named preferences file, and style
 * colours. It also converts between server timestamps in seconds, milliseconds and dates written
 * with Chinese year, month and day marks, checks phone numbers and converts dp to px. parse is the
 * shared parsing core and returns a caller-chosen default on failure.
 */
package com.calvilin.lib.BaseFramework;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.calvilin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 工具类：提示、SharedPreferences、日期转换、手机号校验、尺寸换算
 */
public class Tool {
	/**
	 * 风格颜色（颜色资源id），下标为风格编号-1，对应风格1到9
	 */
	public static int[] color = { R.color.style_1, R.color.style_2, R.color.style_3,
			R.color.style_4, R.color.style_5, R.color.style_6, R.color.style_7,
			R.color.style_8, R.color.style_9 };

	/** 预约日期，如 "2024年5月3日" */
	private static final String DATE_CN = "yyyy年M月d日";
	/** 预约日期加时间，如 "2024年5月3日 14:30" */
	private static final String TIME_CN = "yyyy年M月d日 HH:mm";

	/** 11位手机号，1开头 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 读取SharedPreferences文件file中的字符串，没有时返回""
	 */
	public static String getSharePreStr(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * 读取SharedPreferences文件file中的布尔值，没有时返回false
	 */
	public static boolean getSharePreBoolean(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void putSharePre(Context context, String file, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static void putSharePre(Context context, String file, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}

	/**
	 * 服务器时间戳（秒）转为 "yyyy-MM-dd"；null返回""
	 */
	public static String getStringDateShort(Long time) {
		if (time == null) {
			return "";
		}
		// Seconds are multiplied by 1000L to keep the product in long, then formatted in the
		// device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000L));
	}

	/**
	 * 两个时间戳（秒）相差的天数，now-time，不足一天为0
	 */
	public static int getDays(long now, Long time) {
		if (time == null) {
			return 0;
		}
		// Integer division truncates: 100000 seconds, about 1.16 days, gives 1. A time later than
		// now gives zero or a negative count.
		return (int) ((now - time) / (24 * 60 * 60));
	}

	/**
	 * 毫秒转为 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	/**
	 * "2024年5月3日 14:30" 转为毫秒，格式不对返回0
	 */
	public static long parseTime(String time) {
		return parse(TIME_CN, time, 0L);
	}

	/**
	 * "2024年5月3日" 转为当天0点的毫秒，格式不对返回0
	 */
	public static long parseDate(String date) {
		return parse(DATE_CN, date, 0L);
	}

	/**
	 * 今天0点的毫秒，与parseDate的结果比较
	 */
	public static long getNowDate() {
		// Formatting today and parsing it back drops the time of day, giving local midnight.
		return parseDate(new SimpleDateFormat(DATE_CN).format(new Date()));
	}

	/**
	 * "2024-5-3" 转为当天0点的毫秒，格式不对返回当前时间
	 */
	public static long stringtoLong(String date) {
		// Unlike parseTime and parseDate, a bad string yields the current time here, not 0.
		return parse("yyyy-MM-dd", date, System.currentTimeMillis());
	}

	public static boolean phoneCheck(String phone) {
		// 13812345678 matches. 12812345678 fails because the second digit must be 3 to 9, and 12
		// digits fail because of the anchors.
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
		// density 1.75 is 17.5, which becomes 18.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * A fresh SimpleDateFormat per call, since instances are not thread-safe. The format is
	 * lenient by default, so month 13 rolls into the next year instead of failing, and text after
	 * a valid date is ignored.
	 */
	private static long parse(String pattern, String text, long defValue) {
		if (text == null) {
			return defValue;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return defValue;
		}
	}
}
