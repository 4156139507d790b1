/*
 * Handles the result of the customer detail request. Both outcomes first send message 0, so
 * GoodsCustomerDetailHandler closes the progress dialog on its own thread. On success the raw body
 * then goes to handleCustomerInfo; on failure a "fetch failed" toast appears instead.
 */
package com.calvilin.ui.waimaibao.activity;

import android.util.Log;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class GoodsCustomerDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private GoodsCustomerDetailActivity activity = null;

    GoodsCustomerDetailResponseHandler(GoodsCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        Log.i("login", "onSuccess############" + content);
        activity.handler.sendEmptyMessage(0);
        activity.handleCustomerInfo(content);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        Log.i("login", "failure############" + content);
        activity.handler.sendEmptyMessage(0);
        Tool.showToast(activity, "获取失败");
    }
}
