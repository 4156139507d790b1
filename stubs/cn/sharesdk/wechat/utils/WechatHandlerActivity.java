// Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils.WechatHandlerActivity).
// No WeChat app is present: a request arrives as a plain Intent, is handed to the matching
// method, and the activity finishes.
//   action ACTION_GET_MESSAGE  -> onGetMessageFromWXReq(message)
//   action ACTION_SHOW_MESSAGE -> onShowMessageFromWXReq(message)
//   extras: "description" (String) -> message.description;
//           "ext_info" (String)    -> message.mediaObject = a WXAppExtendObject with that extInfo
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
	public static final String ACTION_GET_MESSAGE = "cn.sharesdk.wechat.action.GET_MESSAGE";
	public static final String ACTION_SHOW_MESSAGE = "cn.sharesdk.wechat.action.SHOW_MESSAGE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			WXMediaMessage message = new WXMediaMessage();
			message.description = intent.getStringExtra("description");
			if (intent.hasExtra("ext_info")) {
				WXAppExtendObject object = new WXAppExtendObject();
				object.extInfo = intent.getStringExtra("ext_info");
				message.mediaObject = object;
			}
			if (ACTION_GET_MESSAGE.equals(intent.getAction())) {
				onGetMessageFromWXReq(message);
			} else if (ACTION_SHOW_MESSAGE.equals(intent.getAction())) {
				onShowMessageFromWXReq(message);
			}
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage message) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage message) {
	}
}
