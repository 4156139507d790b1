/*
 * On success, passes the goods detail response body to GoodsDetailActivity.handleResponse. On
 * failure, shows only a "network connection failed" toast. Neither path touches a progress dialog
 * or refresh state.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

/**
 * 商品详情请求响应监听类
 * 
 */
final class GoodsDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private GoodsDetailActivity activity = null;

    GoodsDetailResponseHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        activity.handleResponse(response);
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        Tool.showToast(activity.context, "网络连接失败");
    }
}
