/*
 * Receives the result of the customer list request for CustomerListFragment. Both outcomes stop
 * the pull-refresh animation and close the progress dialog if it is showing. On success the raw
 * body goes to handleCustomers; on failure a "request failed, please retry" toast appears.
 */
package com.calvilin.ui.waimaibao.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * 顾客管理请求响应监听类
 *
 */
final class CustomerListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private CustomerListFragment activity = null;

    CustomerListResponseHandler(CustomerListFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.w("CustomerListActivity", "onSuccess############" + content);
        activity.listView.onRefreshComplete();
        // The null and isShowing checks let this run whether or not a dialog was shown, as with
        // pull refreshes, which never show one.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.handleCustomers(content);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        Log.i("CustomerListActivity", "failure############" + content);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Tool.showToast(activity.context, "请求失败，请重试");
        activity.listView.onRefreshComplete();
    }

}
