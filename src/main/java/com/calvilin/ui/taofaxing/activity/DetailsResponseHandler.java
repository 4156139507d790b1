/*
 * Handles the reply to the details request for TaoFaXingDetailsActivity and writes straight into
 * that activity's fields and views, so the activity must still be alive when a reply arrives. The
 * progress dialog is dismissed only on status "0" and on failure; any other status, including
 * "99", leaves it showing.
 */
package com.calvilin.ui.taofaxing.activity;

import com.calvilin.R;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.database.tfx.TfxDetailsTable;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;

/**
 * On success, parses "data" into activity.fxqInfo, binds it to the views, and stores it in
 * TfxDetailsTable. Status "99" triggers auto-login; any other status than "0" only shows the server's "msg".
 */
final class DetailsResponseHandler extends AsyncHttpResponseHandler {
private TaoFaXingDetailsActivity activity;

DetailsResponseHandler(TaoFaXingDetailsActivity activity) {
	this.activity = activity;
}

@Override
public final void onSuccess(int statusCode, String response) {
    Log.e("TaoFaXingDetailsActivity", "statusCode=" + statusCode + "  onSuccess  gethairinfo" + response);
    JSONObject jobj = JSONObject.parseObject(response);
    // Only "0" and "99" pass this check; for example, status "1" shows the server's msg and
    // changes no state.
    if (!jobj.getString("status").equals("0") && !jobj.getString("status").equals("99")) {
        activity.showToast(jobj.getString("msg"));
    } else {

        if (jobj.getString("status").equals("99")) {
            Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode + "-------------------------------");
            // Re-login goes through the activity's handler; the data is not parsed on this path.
            TitleBar.autoLogin(activity, activity.handler);
        } else {
            activity.dismissDialog();
            String json = jobj.getString("data");
            // Replaces the activity's fxqInfo, which bindDetails and AudioPlayThread read
            // afterwards.
            activity.fxqInfo = (FXQInfo) JSON.parseObject(json, FXQInfo.class);
            Log.e("TaoFaXingDetailsActivity", "info=" + activity.fxqInfo);
            activity.getThis().getResources().getDrawable(R.drawable.fxq_fw_a);
            activity.getThis().getResources().getDrawable(R.drawable.fxq_xz_a);
            // Views are bound before the database insert, so the screen is already filled even if
            // storing the row then throws.
            activity.bindDetails();
            TfxDetailsTable detailsTable = new TfxDetailsTable(activity.getThis());
            activity.getThis();
            detailsTable.insert(activity.fxqInfo);
        }
    }
}

@Override
public final void onFailure(int statusCode, Header[] headerArray, String errorResponse, Throwable throwable) {
    Log.e("TaoFaXingDetailsActivity", "failure############" + errorResponse + "===" + throwable.getMessage());
    Tool.showToast(activity, "请求失败，请重试");
    activity.dismissDialog();
    // No network available: let the activity show its network error state
    if (!com.loopj.android.http.a_2.isNetworkAvailable(activity.getThis())) {
        // Message 999 is sent only when the device is offline; other failures stop at the toast.
        activity.handler.sendEmptyMessage(999);
    }
}

}
