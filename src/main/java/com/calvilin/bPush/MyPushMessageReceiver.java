/*
 * Listens for push-service broadcasts. For a notification being shown, it pulls the custom-content
 * JSON out of the extras: first from the text of the public_msg entry, or, when that throws, from
 * the Bundle's own string form. handleCustomContent then turns a known "action" into a preference
 * flag set to 0. Message, receive and click broadcasts are only logged.
 */
package com.calvilin.bPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 * 
 * 如果想使用自定义接收器来接收Push消息或者通知，请在Manifest.xml中改变receiver的注册位置
 */
public class MyPushMessageReceiver extends BroadcastReceiver {

	private static String TAG = MyPushMessageReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e(TAG, "MyPushMessageReceiver onReceive  action =  "+intent.getAction());
		// This check is a separate if. After it runs, the action is tested again against the chain
		// below, which a SHOW action never matches.
		if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.SHOW")) { // show通知栏
			Bundle bundle = intent.getExtras();
			LogUtil.e(TAG,"MyPushMessageReceiver notification.SHOW size=  "+bundle.size()+" string = "+bundle.toString());
			// PushText -> PublicMsg ->String
			String PublicMsg = "";
			try {
				// If public_msg is absent, toString on null throws, and the catch scrapes the
				// Bundle text instead.
				PublicMsg = bundle.getParcelable("public_msg")
						.toString();
			} catch (Exception e) {
				e.printStackTrace();
				String bundleString = bundle.toString();
				String JsonObject = "";
				String startIdentify = "mCustomContent";
				String endIdentify = "mIntent";
				try {
					// Takes the text between the markers mCustomContent and mIntent, then cuts it
					// from the first "{" to the first "}". For example,
					// ...mCustomContent={"action":"eBook"}, mIntent=... yields {"action":"eBook"};
					// a nested object would be cut at its first "}". A missing marker or brace
					// makes indexOf return -1, substring then throws, and the method returns
					// without handling anything.
					int j = bundleString.indexOf(startIdentify);
					String x1 = bundleString.substring(j, bundleString.indexOf(
							endIdentify));
					int s = x1.indexOf("{");
					int e2 = x1.indexOf("}");
					JsonObject = x1.substring(s, e2 + 1);

				} catch (Exception e2) {
					e2.printStackTrace();
					return;
				}
				
				handleCustomContent(JsonObject);
			}

			if (com.loopj.android.http.a_2
					.isValid(PublicMsg)) { // customContent

				String customContent = "";
				// Same first-brace extraction. If substring throws, customContent stays empty and
				// handleCustomContent ignores it.
				int s = PublicMsg.indexOf("{");
				int j;
				try {
					j = PublicMsg.indexOf("}");
					customContent = PublicMsg.substring(s, j + 1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				handleCustomContent(customContent);
			}

		}

		if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {// 透传消息
			String message = intent.getExtras().getString("message_string");
			Log.e(TAG, "onMessage: " + message);

			String extras = intent
					.getStringExtra("extra_extra_custom_content");
			Log.e(TAG, "EXTRA_EXTRA = " + extras);
		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
			final String method = intent.getStringExtra("method");
			final int errorCode = intent.getIntExtra("error_msg", 0);
			final byte[] content = intent.getByteArrayExtra("content");
			// Decoded with the platform default charset; a missing array becomes an empty string.
			final String msg = content != null ? new String(content) : "";

			Log.e(TAG, "onMessage: method : " + method);
			Log.e(TAG, "onMessage: result : " + errorCode);
			Log.e(TAG, "onMessage: content : " + msg);


		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
			Log.e(TAG, "intent=" + intent.toUri(0));

			String extras = intent
					.getStringExtra("extra_extra_custom_content");
			Log.e(TAG, "EXTRA_EXTRA = " + extras);
		}  
	}
	
	/**
	 * For the actions eBook, yuyuekong and sugesstion, writes 0 under a preference key equal to
	 * the action; PushMessageReceiver writes 1 to the same keys on a click. Other actions, a null
	 * or absent action, empty text and invalid JSON change nothing.
	 */
	private void handleCustomContent(String customContent){
		LogUtil.e(this, "msg = "+customContent);
		if (!TextUtils.isEmpty(customContent)) {
			try {
				 JSONObject json = new JSONObject(customContent);  
					if (!json.isNull("action")) {
						String action = json.getString("action");  
						if(action.equals("eBook")){
							SharePrefUtil.saveInt(UILApplication.getInstance(), "eBook", 0);
							LogUtil.e(this, "action = "+action);
						}
						
						if(action.equals("yuyuekong")){
							SharePrefUtil.saveInt(UILApplication.getInstance(), "yuyuekong", 0);
							LogUtil.e(this, "action = "+action);
						}
						
						if(action.equals("sugesstion")){
							SharePrefUtil.saveInt(UILApplication.getInstance(), "sugesstion", 0);
							LogUtil.e(this, "action = "+action);
						}
					}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		} 
	}

}
