/*
 * Handles the push SDK's callbacks. A successful bind or unbind (errorCode 0) records the bind
 * state through PushHelper, and a bind also stores the push userId under "bPushUid". The bind,
 * unbind, tag and message callbacks append a timestamped line to the shared PushHelper.logContent
 * through appendLog. A notification click reads "action" from the custom content: with no
 * Const.user it opens RemindFlashActivity carrying the action as "type", otherwise it sets that
 * action's preference flag to 1 and opens the matching screen.
 */
package com.calvilin.bPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.chaoliuquan.BookShelfActivity;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;
import com.calvilin.userCenter.flash.RemindFlashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	private static String TAG = PushMessageReceiver.class.getSimpleName();

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.e(TAG, responseString);
		Log.w("---doopoo---", "responseString:"+responseString);
		if (errorCode == 0) {
			PushHelper.setBindState(context,true);
			UILApplication.getInstance().saveValue("bPushUid", userId);
		}
		appendLog(responseString);
		
	}
	/**
	 * Builds on the existing text: a newline separates the new entry from earlier ones, then an
	 * HH-mm-ss stamp and the text follow. For example, an unbind at 09:05:07 appends "09-05-07:
	 * onUnbind errorCode=0 requestId = r1".
	 */
	private static void appendLog(String textLog) {
		Log.d(TAG, "updateContent");
		String logText = "" + PushHelper.logContent;
		if (!logText.equals("")) {
			logText += "\n";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";

		logText += textLog;

		PushHelper.logContent = logText;

	}
	/**
	 * Tag callbacks only log; the lists print through List.toString, for example [a, b].
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		appendLog(responseString);
		
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
		appendLog(responseString);
		
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		LogUtil.e(TAG,messageString);

        // A JSONException from the custom content is caught and printed, so the message is still
        // appended to the log below.
        if (!TextUtils.isEmpty(customContentString)) {  
            JSONObject customContentJson;
			try {
				customContentJson = new JSONObject(customContentString);
	                if (customContentJson.isNull("mykey"))  
	                    customContentJson.getString("mykey");  
			} catch (JSONException e) {  
				e.printStackTrace();
			}
            
        }  

		appendLog(messageString);

	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		LogUtil.e(TAG,notifyString);

		 if (!TextUtils.isEmpty(customContentString)) {  
	            JSONObject json;
				try {
					json = new JSONObject(customContentString);
				
					// 未登录时先进入提醒启动页
					if (!json.isNull("action")&&Const.user==null) {
						String action = json.getString("action");  
						Intent  alarm =new Intent();
						if(action.equals("eBook")){
							alarm.putExtra("type", "eBook");
						}
						
						if(action.equals("yuyuekong")){
							alarm.putExtra("birthdayremind", true);
							alarm.putExtra("type", "yuyuekong");
						}
						
						if(action.equals("sugesstion")){
							alarm.putExtra("type", "sugesstion");
							if(Const.user!=null){
								return;
							}
						}
						alarm.setClass(context,	RemindFlashActivity.class);
						// NEW_TASK is required because the context passed to a receiver is not an
						// Activity.
						alarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
						context.startActivity(alarm);
					}else{
						
						// Reached when a user is set or when "action" is null or absent. An absent
						// key makes getString throw, which is caught below, so nothing opens.
						String action = json.getString("action");  
						Intent  alarm =new Intent();	
					
					if(action.equals("eBook")){
						SharePrefUtil.saveInt(UILApplication.getInstance(), "eBook", 1);
						// REORDER_TO_FRONT brings an existing instance of the screen forward
						// instead of stacking a new one.
						alarm.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
						alarm.setClass(context,	BookShelfActivity.class);
					}
					
					if(action.equals("yuyuekong")){
						SharePrefUtil.saveInt(UILApplication.getInstance(), "yuyuekong", 1);
						alarm.putExtra("birthdayremind", true);
						alarm.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
						alarm.setClass(context,YuYKongActivity.class);
					}
					
					if(action.equals("sugesstion")){
						SharePrefUtil.saveInt(UILApplication.getInstance(), "sugesstion", 1);
					
							alarm.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
							alarm.setClass(context,	FaXingQuanModelActivity.class);
							alarm.putExtra("sugesstion", true);
					}
					alarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					// Only the three known actions call setClass, so any other action leaves the
					// component null and starts nothing.
					if (alarm.getComponent() != null) {
						context.startActivity(alarm);
					}
					
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}  
	        }  

	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		appendLog(responseString);
		
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);
		if (errorCode == 0) {
			PushHelper.setBindState(context,false);
		}

		appendLog(responseString);
		
	}

}
