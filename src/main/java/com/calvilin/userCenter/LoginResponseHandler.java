/*
 * Handles the reply to a manual login started from LoginActivity. Success (HTTP 200, status 0 and
 * a data object) rebuilds Const.user, saves the credentials and the user JSON, and flags the
 * session in shared preferences. It then opens either the first-time profile editor or the main
 * screen and finishes the login screen. Failed statuses clear the session and toast the server
 * message. Transport failures also clear it, store islogin false and toast a generic failure;
 * onStart and onFinish only log.
 */
package com.calvilin.userCenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.faxingquan.activity.FaXingQuanModelActivity;
import com.calvilin.ui.personalcenter.activity.EditorInfoFirstActivity;

import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler extends JsonHttpResponseHandler {
    
    private final String username;
    private final String password;
    private LoginActivity activity;
    
    LoginResponseHandler(LoginActivity activity, String username, String password) {
        super();
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onStart() {
    	Log.w("---doop---", "---onStart---");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
    	// Dismissed before any branch, so the dialog closes whatever the outcome.
    	activity.dismissDialog();
        // optInt yields 0 when status is absent, so a 200 reply with data but no status key is
        // treated as success.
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
        		// Statuses 96 and 1 behave the same here: memory state is cleared and the server's
        		// msg is shown, while preferences are left as they were.
        		if(response.optInt("status")==96){
        			Const.user = null;

    				Const.isLoagin = false;
    				activity.showToast(response.optString("msg"));
    				return;
        		}
        		 if(response.optInt("status")==1){
        			
        			Const.user = null;

    				Const.isLoagin = false;
    				activity.showToast(response.optString("msg"));
    				return;
        			
        		}
        		
        		// Any other status shows the server's msg, or the default failure text when msg is
        		// absent.
        		Const.user = null;
        		Const.isLoagin = false;
        		activity.showToast(response.optString("msg", "登录失败"));
        		return;
		}
        Const.isLoagin = true;
		SharePrefUtil.saveBoolean(activity.getThis(), "islogin", true);
		SharePrefUtil.saveBoolean(activity.getThis(), "isfirstlogin", true);
		// isfirstlogin is read back right after being written true, so islogin is true and the
		// choice below rests on isfirstregister, which RegisterResponseHandler sets after a
		// successful registration.
		boolean islogin = SharePrefUtil.getBoolean(activity.getThis(), "isfirstlogin", false);
		boolean isfirstregisr = SharePrefUtil.getBoolean(activity.getThis(), "isfirstregister", false);
		activity.showToast("登录成功");
		// Example: straight after registering, isfirstregister is true, so the user goes to
		// EditorInfoFirstActivity; otherwise jumpBefore opens FaXingQuanModelActivity.
		if(islogin&&isfirstregisr){
			activity.jump(EditorInfoFirstActivity.class);
		}else{
			activity.jumpBefore(FaXingQuanModelActivity.class);
		}
		// Finished on both paths, so the login form is removed from the back stack.
		activity.finish();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            String responseBody, Throwable error) {
    	Log.w("---doop---", "---onFailure---" + responseBody + "------"
                + statusCode + "------" + error.getLocalizedMessage());
		// These three checks only log the exception's class name; the handling below is the same
		// for every error type.
		if(error instanceof ConnectTimeoutException){
			
			LogUtil.e("---doop---", "---onFailure--- " + error.getClass().getSimpleName());
		}
		if(error instanceof SocketTimeoutException){
			
			LogUtil.e("---doop---", "---onFailure--- " + error.getClass().getSimpleName());
		}
		if(error instanceof JSONException){
			
			LogUtil.e("---doop---", "---onFailure--- " + error.getClass().getSimpleName());
		}
    	// Unlike a failed status reply, a transport failure also stores islogin false in
    	// preferences.
    	activity.dismissDialog();
        Const.isLoagin = false;
        Const.user = null;
        SharePrefUtil.saveBoolean(activity.getThis(), "islogin", false);
        
        activity.showToast("登录失败");
    }

    @Override
    public final void onFinish() {
    	Log.w("---doop---", "---onFinish---");
    }
}
