// Stand-in for the Baidu Frontia push receiver base (com.baidu.frontia.api.FrontiaPushMessageReceiver).
// No push service runs here: this receiver only turns plain broadcasts into the callbacks the
// app's receiver overrides.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts understood (register the subclass in the manifest for these actions):
 * <ul>
 * <li>{@link #ACTION_MESSAGE} "com.baidu.android.pushservice.action.MESSAGE": a pass-through
 * message. Extras: "message_string" (String), "extra_extra_custom_content" (String, JSON).
 * Calls {@link #onMessage}.</li>
 * <li>{@link #ACTION_NOTIFICATION_CLICK} "com.baidu.android.pushservice.action.notification.CLICK":
 * a notification was tapped. Extras: "notification_title", "notification_content",
 * "extra_extra_custom_content" (all String). Calls {@link #onNotificationClicked}.</li>
 * <li>{@link #ACTION_RECEIVE} "com.baidu.android.pushservice.action.RECEIVE": the result of a
 * service call. Extras: "method" (String), "error_msg" (int, 0 = success), "content" (byte[],
 * UTF-8 JSON). By method:
 * "method_bind" {appid, user_id, channel_id, request_id} calls {@link #onBind};
 * "method_unbind" {request_id} calls {@link #onUnbind};
 * "method_set_tags" / "method_del_tags" {success_tags:[..], fail_tags:[..], request_id} call
 * {@link #onSetTags} / {@link #onDelTags};
 * "method_list_tags" {tags:[..], request_id} calls {@link #onListTags}.</li>
 * </ul>
 * PushManager.startWork sends the "method_bind" result this way. Any other action is ignored.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	public abstract void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags,
			String requestId);

	public abstract void onMessage(Context context, String message,
			String customContentString);

	public abstract void onNotificationClicked(Context context, String title,
			String description, String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message_string"),
					intent.getStringExtra("extra_extra_custom_content"));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("notification_title"),
					intent.getStringExtra("notification_content"),
					intent.getStringExtra("extra_extra_custom_content"));
		} else if (ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra("method");
			int errorCode = intent.getIntExtra("error_msg", 0);
			byte[] bytes = intent.getByteArrayExtra("content");
			JSONObject content;
			try {
				content = new JSONObject(bytes == null ? "{}" : new String(bytes, "UTF-8"));
			} catch (Exception e) {
				content = new JSONObject();
			}
			String requestId = content.optString("request_id", null);
			if ("method_bind".equals(method)) {
				onBind(context, errorCode, content.optString("appid", null),
						content.optString("user_id", null),
						content.optString("channel_id", null), requestId);
			} else if ("method_unbind".equals(method)) {
				onUnbind(context, errorCode, requestId);
			} else if ("method_set_tags".equals(method)) {
				onSetTags(context, errorCode, list(content, "success_tags"),
						list(content, "fail_tags"), requestId);
			} else if ("method_del_tags".equals(method)) {
				onDelTags(context, errorCode, list(content, "success_tags"),
						list(content, "fail_tags"), requestId);
			} else if ("method_list_tags".equals(method)) {
				onListTags(context, errorCode, list(content, "tags"), requestId);
			}
		}
	}

	private static List<String> list(JSONObject content, String key) {
		List<String> result = new ArrayList<String>();
		JSONArray array = content.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				try {
					result.add(array.getString(i));
				} catch (JSONException e) {
					// skip a non-string entry
				}
			}
		}
		return result;
	}
}
