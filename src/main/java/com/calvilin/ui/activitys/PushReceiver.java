/*
 * Turns push notification broadcasts into menu badge state. onReceive acts only on the push
 * service's notification-show action. It takes the message from the "public_msg" parcelable, or
 * cuts the custom content out of the bundle's string form, and then extracts a brace-delimited
 * JSON object. parseMessage sets the preference named by its "action" to 0 and refreshes the menu
 * adapter or the suggestion badge.
 */
package com.calvilin.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.SharePrefUtil;
import com.calvilin.lib.BaseFramework.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送接收
 */
final class PushReceiver extends BroadcastReceiver {
    private String tag = "FaXingQuanMenuFragment";
    private FaXingQuanMenuFragment menuFragment;

    PushReceiver(FaXingQuanMenuFragment f) {
        menuFragment = f;
    }

    /**
     * Empty messages are ignored and malformed JSON is caught. A missing or null "action", or one
     * that matches none of the three names, leaves everything unchanged.
     */
    private void parseMessage(String msg) {
        LogUtil.e(this, "msg = " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(msg);
            if (!object.isNull("action")) {
                String action = object.getString("action");
                if (action.equals("eBook")) {
                    // Writing 0 is what makes MenuAdapter show this row's badge, and notifying the
                    // adapter redraws the rows with it.
                    SharePrefUtil.saveInt(UILApplication.getInstance(),
                            "eBook", 0);
                    LogUtil.e(this, "action = " + action);
                    menuFragment.menuAdapter.notifyDataSetChanged();
                }
                if (action.equals("yuyuekong")) {
                    SharePrefUtil.saveInt(UILApplication.getInstance(),
                            "yuyuekong", 0);
                    LogUtil.e(this, "action = " + action);
                    menuFragment.menuAdapter.notifyDataSetChanged();
                }
                if (action.equals("sugesstion")) {
                    SharePrefUtil.saveInt(UILApplication.getInstance(),
                            "sugesstion", 0);
                    LogUtil.e(this, "action = " + action);
                    menuFragment.updateSuggestionBadge();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e(this.tag, "FaXingQuanMenuFragment onReceive  action =  " + action);
        if (intent.getAction().equals(
                "com.baidu.android.pushservice.action.notification.SHOW")) {
            Bundle bundle = intent.getExtras();
            LogUtil.e(
                    this.tag,
                    "FaXingQuanMenuFragment notification.SHOW size=  "
                            + bundle.size() + " string = "
                            + bundle.toString());
            String object = "";
            try {
                // Bundle.getParcelable returns null when there is no "public_msg" entry, so
                // toString throws and the fallback below runs while object stays "".
                object = bundle.getParcelable("public_msg").toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to the custom content embedded in the bundle's text
                String string = bundle.toString();
                String msg;
                try {
                    // The custom content is the text between "mCustomContent" and "mIntent"; if
                    // either marker is missing, substring throws and the broadcast is dropped.
                    int start = string.indexOf("mCustomContent");
                    int end = string.indexOf("mIntent");
                    string = string.substring(start, end);
                    start = string.indexOf("{");
                    end = string.indexOf("}") + 1;
                    msg = string.substring(start, end);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
                parseMessage(msg);
            }
            if (a_2.isValid(object)) {
                String msg;
                try {
                    // Takes the text from the first "{" through the first "}", so
                    // "x{"action":"eBook"}y" gives {"action":"eBook"}. With no "{", start is -1,
                    // substring throws, and msg becomes "", which parseMessage ignores.
                    int start = object.indexOf("{");
                    int end = object.indexOf("}") + 1;
                    msg = object.substring(start, end);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    msg = "";
                }
                parseMessage(msg);
            }
        }
    }
}
