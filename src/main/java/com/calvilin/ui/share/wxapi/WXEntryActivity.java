/*
 * Receives the two message callbacks from the ShareSDK WeChat handler activity. A get request
 * brings the app forward by starting this package's own launch intent. A show request only logs
 * the extension info when it carries an app-extend object.
 */
package com.calvilin.ui.share.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.calvilin.lib.BaseFramework.LogUtil;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		// Uses the package manager's launch intent for this app's own package, so the app's normal
		// entry screen is started.
		Intent i = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        startActivity(i);

		LogUtil.e("WXEntryActivity", "onGetMessageFromWXReq = " + message.description);
	}
	
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage message) {
		// Each check guards the cast below, and any other media type is ignored without a log
		// line.
		if (message != null && message.mediaObject != null
				&& (message.mediaObject instanceof cn.sharesdk.wechat.utils.WXAppExtendObject)) {
			cn.sharesdk.wechat.utils.WXAppExtendObject obj = (cn.sharesdk.wechat.utils.WXAppExtendObject) message.mediaObject;

			LogUtil.e("WXEntryActivity", "onShowMessageFromWXReq = " + obj.extInfo);
		}
	}

}
