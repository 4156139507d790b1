/*
 * Handles the result of the goods history request. Both outcomes first end the pull-refresh
 * animation, so the list leaves its refreshing state either way. On success the body then goes to
 * handleHistory; on failure a "network connection failed" toast appears.
 */
package com.calvilin.ui.waimaibao.activity;

import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class GoodsHistoryResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private GoodsHistoryActivity activity = null;

    GoodsHistoryResponseHandler(GoodsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        activity.refreshView.onRefreshComplete();
        activity.handleHistory(response);
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        activity.refreshView.onRefreshComplete();
        Tool.showToast(activity.context, "网络连接失败");
    }
}
