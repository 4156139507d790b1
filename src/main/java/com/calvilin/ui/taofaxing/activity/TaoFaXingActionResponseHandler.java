/*
 * Reports the outcome of one request made for TaoFaXingActivity. A successful HTTP answer is
 * parsed as JSON, and the user sees either the server's msg or a success text. A failed request
 * gets a retry toast instead. Both paths close the activity's progress dialog.
 */
package com.calvilin.ui.taofaxing.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class TaoFaXingActionResponseHandler extends AsyncHttpResponseHandler {
    private TaoFaXingActivity activity;

    TaoFaXingActionResponseHandler(TaoFaXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String responseBody) {
        Log.e("HttpRequestPraise_collect_share", "statusCode=" + statusCode
                + "  onSuccess" + "   getcommentlist" + responseBody);
        activity.dismissDialog();

        com.alibaba.fastjson.JSONObject jsonObject = JSONObject
                .parseObject(responseBody);
        // Only the exact string "0" counts as success; any other status, such as "1" or "99",
        // shows the server's msg instead.
        if (!jsonObject.getString("status").equals("0")) {
            activity.showToast(jsonObject.getString("msg"));
        } else {
            activity.showToast("成功");
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseBody,
                                Throwable error) {

        Log.e("HttpRequestPraise_collect_share", "failure############" + responseBody
                + "===" + error.getMessage());
        Tool.showToast(activity, "请求失败，请重试");
        activity.dismissDialog();

    }
}
