// Stand-in for the Baidu push SDK's entry point (com.baidu.android.pushservice.PushManager).
// No push server is reached: startWork records that push is started and answers at once with a
// bind result, sent as a broadcast to the app's own push receiver (see
// com.baidu.frontia.api.FrontiaPushMessageReceiver for the action and extras).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PushManager {
	/** Bind error code sent when startWork is given no API key. */
	public static final int ERROR_NO_API_KEY = 1;

	private static String apiKey;
	private static String userId;
	private static String channelId;
	private static int requestCount;
	private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<Integer, CustomPushNotificationBuilder>();

	private PushManager() {
	}

	/**
	 * Starts push for this API key and broadcasts the bind result ("method_bind") to the app's
	 * package. The same process keeps the same user and channel ids; an empty key answers
	 * {@link #ERROR_NO_API_KEY} and starts nothing.
	 */
	public static synchronized void startWork(Context context, int loginType, String key) {
		JSONObject content = new JSONObject();
		int errorCode = 0;
		try {
			content.put("request_id", String.valueOf(++requestCount));
			if (TextUtils.isEmpty(key)) {
				errorCode = ERROR_NO_API_KEY;
			} else {
				apiKey = key;
				if (userId == null) {
					Random random = new Random();
					// The user and channel ids here are random numbers made on the first call that
					// has a key; the real Baidu push service assigns them when binding.
					userId = String.valueOf(Math.abs(random.nextLong() % 1000000000000000000L));
					channelId = String.valueOf(Math.abs(random.nextLong() % 10000000000000000L));
				}
				// appid is taken from the key's hash here, whereas the real service reports the
				// app id it registered.
				content.put("appid", String.valueOf(Math.abs(apiKey.hashCode())));
				content.put("user_id", userId);
				content.put("channel_id", channelId);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", errorCode);
		intent.putExtra("content", content.toString().getBytes(Charset.forName("UTF-8")));
		context.sendBroadcast(intent);
	}

	/** Keeps the notification style for this id; the stand-in shows no notifications. */
	public static synchronized void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}
}
