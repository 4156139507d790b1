/*
 * Handles the reply to the open-profile request sent from EditorInfoFirstActivity. On success it
 * parses the JSON, and status "0" flips the activity's openSns and the button label; any other
 * status shows the server's msg. On failure it shows a retry toast and closes the wait dialog.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * 设置资料公开状态的请求回调
 */
final class OpenSnsResponseHandler extends AsyncHttpResponseHandler {
    OpenSnsResponseHandler(
            final com.calvilin.ui.personalcenter.activity.EditorInfoFirstActivity activity) {
        super();
        this.activity = activity;
    }

    private EditorInfoFirstActivity activity;

    @Override
    public final void onSuccess(final int statusCode, final String response) {
        // The dialog is dismissed first, so it closes on every path, including a response that
        // fails the a_2.isValid check.
        activity.dismissDialog();
        // 解析返回的信息
        LogUtil.e("PersonDetailsActivity", "statusCode=" + statusCode
                + "  onSuccess" + response);
        // A response rejected by a_2.isValid gets no toast and no state change.
        if (a_2.isValid(response)) {
            JSONObject json = JSONObject.parseObject(response);
            // status为0表示成功
            if (!json.getString("status").equals("0")) {
                activity.showToast(json.getString("msg"));
                Log.e("PersonDetailsActivity", "statusCode=" + statusCode
                        + "  onSuccess" + response);
            } else {
                activity.showToast("成功");
                // 判断状态是公开还是未公开
                if (activity.openSns == 1) {
                    activity.views.openSnsText.setText("取消公开");
                    activity.openSns = 0;
                } else {
                    activity.views.openSnsText.setText("公开");
                    activity.openSns = 1;
                }
            }
        }
    }

    // 请求失败
    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
                                final String message, final Throwable throwable) {
        // Dismissing comes after the toast here, unlike the success path.
        LogUtil.e("PersonDetailsActivity", "failure############" + message
                + "===" + throwable.getMessage());
        Tool.showToast(activity, "请求失败，请重试");
        activity.dismissDialog();
    }

}
