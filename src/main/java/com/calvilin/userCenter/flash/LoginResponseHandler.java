/*
 * Handles the reply to an automatic login request for RemindFlashActivity. A failure clears the
 * in-memory user, the login flag, the saved file and the "islogin" preference. A reply with HTTP
 * 200, status 0 and a data object stores the parsed User in Const and on disk, marks the user
 * logged in, and may redirect by the activity's type field. Statuses 96, 1 and 99 clear login
 * state and open Flash2Activity; any other reply changes nothing.
 */
package com.calvilin.userCenter.flash;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SerializableUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.chaoliuquan.BookShelfActivity;
import com.calvilin.ui.yuyuek.activity.YuYKongActivity;
import com.calvilin.userCenter.User;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 飞出界面手机端自动登录异步
 *
 */
final class LoginResponseHandler extends JsonHttpResponseHandler {
    private RemindFlashActivity activity;

    /**
     * The activity supplies the context for intents and preferences and the type read after a
     * successful login.
     */
    LoginResponseHandler(RemindFlashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
        LogUtil.e("---doop---", "---onFailure---" + response + "------" + statusCode + "------" + e.getLocalizedMessage());
        /** 请求失败，清除本地保存的用户登录信息 **/
        Const.isLoagin = false;
        // All copies of the login state are reset together so none disagrees with the others.
        Const.user = null;
        SerializableUtil.deleteFile();
        SharePrefUtil.saveBoolean(activity, "islogin", false);
    };

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        LogUtil.e("---doop---", "---onSuccess---" + response.toString() + "------" + statusCode + "------");
        // optInt returns 0 when status is absent, so a 200 reply with no status but with a data
        // object still counts as success.
        if (statusCode == 200&&response.optInt("status") == 0&&response.optJSONObject("data") !=null) {
            /** 服务器正常返回 **/
            Const.user = JSON.parseObject(response.optJSONObject("data").toString(), User.class);
            SerializableUtil.writeObj(Const.user);
        } else if (response.optInt("status") == 96||(response.optInt("status") == 1) || response.optInt("status") == 99) {
            Const.user = null;
            Const.isLoagin = false;
            SerializableUtil.deleteFile();//删除登陆信息
            /** 转到初次飞出界面 **/
            Intent intent = new Intent(activity, Flash2Activity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }else if(response.optInt("status") == 1){
        	Const.user = null;
            Const.isLoagin = false;
            SerializableUtil.deleteFile();//删除登陆信息
            return ;
        }else if(response.optInt("status") == 99){
        	Const.user = null;
            Const.isLoagin = false;
            SerializableUtil.deleteFile();//删除登陆信息
            return ;
        } else {
            // Status 0 without data, a non-200 status 0 reply, or any other status leaves the
            // current login state as it was.
            return;
        }
        /** 标记为已登录 **/
        Const.isLoagin = true;
        // Reached only from the success branch, since every other branch returns.
        SharePrefUtil.saveBoolean(activity, "islogin", true);
        /** 如果有跳转到其它界面不为空值的话 **/
        if (a_2.isValid(activity.type)) {
            Intent intent = new Intent();
            // 电子书
            if (activity.type.equals("eBook")) {
                SharePrefUtil.saveInt(UILApplication.getInstance(), "eBook", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.setClass(activity, BookShelfActivity.class);
            }
            if (activity.type.equals("yuyuekong")) {// 使用SharePrefUtil设置预约空跳转界面
                SharePrefUtil.saveInt(UILApplication.getInstance(), "yuyuekong", 1);
                intent.putExtra("birthdayremind", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// 如果栈中已有该activity，则将其移到栈顶而不重新创建
                intent.setClass(activity, YuYKongActivity.class);
            }
            if (activity.type.equals("sugesstion")) {
                intent.setClass(activity, FlashActivity.class);
            }
            // Finishing right after starting removes this screen from the back stack, so pressing
            // back does not return here.
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onStart() {
        Log.w("---doop---", "---onStart---");
    }

    @Override
    public final void onFinish() {
        Log.w("---doop---", "---onFinish---");
    }
}
