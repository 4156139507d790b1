/*
 * Handles the reply to the background login that TitleBar.autoLogin posts with stored credentials.
 * A reply with status 0 and a data object rebuilds Const.user, saves the credentials and the user
 * JSON again, flags the session as logged in and sends message 0 to the caller's Handler. Statuses
 * 96 and 1 clear the session and send their own code. Any other reply, or a transport failure,
 * clears the session and stores islogin false without sending a message.
 */
package com.calvilin.userCenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

import org.apache.http.Header;

final class AutoLoginResponseHandler extends JsonHttpResponseHandler {
    private final Context context;
    private final String username;
    private final String password;
    private final Handler handler;
    
    AutoLoginResponseHandler(Context context, String username, String password,
            Handler handler) {
        super();
        this.context = context;
        this.username = username;
        this.password = password;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
    		org.json.JSONObject response) {
        LogUtil.e("自动登录", "  status  = " + response.optInt("status"));
        // optInt gives 0 when status is missing, so a 200 reply that has data but no status key
        // still counts as success.
        if (statusCode == 200 && response.optInt("status") == 0&&response.optJSONObject("data")!=null) {
        	Const.user = JSON.parseObject(response.optJSONObject("data").toString(),User.class);
            // 保存密码和用户名
            UILApplication.getInstance().saveValue("username", username);
            UILApplication.getInstance().saveValue("password",
                    password);
            UILApplication.getInstance().saveValue("UserGlobalInfo",
            		response.optJSONObject("data").toString());
          
            SerializableUtil.writeObj(Const.user);
        }else{
        	// These coded replies reset memory state and send msg.what equal to the status, but
        	// they leave islogin in preferences unchanged.
        	if(response.optInt("status")==96){
        		Const.user = null;

				Const.isLoagin = false;
				Message msg = new Message();
				msg.what = 96;
				handler.sendMessage(msg);
				return;
				
        	}
        		 if(response.optInt("status")==1){
        			
        			Const.user = null;

    				Const.isLoagin = false;
    				Message msg = new Message();
    				msg.what = 1;
    				handler.sendMessage(msg);
    				return;
        			
        		}
        		
        		// Other statuses send no message, so the Handler only ever sees 0, 96 or 1.
        		Const.user = null;
        		Const.isLoagin = false;
        		SharePrefUtil.saveBoolean(context, "islogin", false);
        		return;
		}
        // Reached only on success, since every other branch returns.
        Const.isLoagin = true;
		SharePrefUtil.saveBoolean(context, "islogin", true);
        Message msg = new Message();
        msg.what = 0;
        Log.w("---doop---autoLoginHandler---",
                "---autoLoginHandler.sendMessage(msg);---");
        handler.sendMessage(msg);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            String responseBody, Throwable error) {
    	
        Const.isLoagin = false;
        Const.user = null;
        SharePrefUtil.saveBoolean(context, "islogin", false);
    }
}
