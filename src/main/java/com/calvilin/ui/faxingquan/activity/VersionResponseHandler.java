/*
 * Handles the response of a version check for FaXingQuanModelActivity. On success it parses the
 * "data" member of the JSON body into a Versions object kept in versionInfo and refreshes the
 * current version code. When the server number is higher, it opens UpDateAPKDialogActivity with
 * the remark and verurl. On failure it logs the error and shows a retry toast.
 */
package com.calvilin.ui.faxingquan.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.setting.UpDateAPKDialogActivity;
import com.calvilin.ui.setting.bean.Versions;

import org.apache.http.Header;

final class VersionResponseHandler extends AsyncHttpResponseHandler {
	private FaXingQuanModelActivity activity;
	VersionResponseHandler(FaXingQuanModelActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		LogUtil.e("HttpGetVersion","statusCode="+statusCode+"  onSuccess"+content);
		if(a_2.isValid(content)){
			JSONObject json = JSONObject.parseObject(content);
			activity.versionInfo =  JSON.parseObject(json.getString("data"), Versions.class);
			LogUtil.e("version","version = "+activity.versionInfo);
			// Called before the comparison below, which reads curVersionCode.
			activity.getCurVersion();
			if(a_2.isValid(activity.versionInfo.number)){
				int v = 0;
				try{
					v = Integer.valueOf(activity.versionInfo.number);
				}catch (NumberFormatException e) {
					e.printStackTrace();
					// An unparsable number falls back to the current code, which fails the strict
					// greater-than test and so shows no prompt; for example, "abc" against 12
					// gives 12 > 12, which is false.
					v = activity.curVersionCode;
				}
				// Only a strictly higher number prompts: server 13 against installed 12 opens the
				// dialog, while 12 against 12 does not.
				if(v > activity.curVersionCode){
					Intent i = new Intent(activity.getThis(), UpDateAPKDialogActivity.class);
					i.putExtra("remark", activity.versionInfo.remark);
					i.putExtra("verurl", activity.versionInfo.verurl);
					activity.startActivity(i);
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
						  Throwable throwable) {
		LogUtil.e("HttpGetVersion", "failure############"
				+ responseString + "===" + throwable.getMessage());
		Tool.showToast(activity.getThis(), "请求失败，请重试");
	}
}
