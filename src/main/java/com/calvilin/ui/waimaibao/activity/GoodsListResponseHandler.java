/*
 * Receives the reply to a GoodsListActivity list request. On success, it ends the pull-to-refresh
 * animation and then hands the body to handleGoods. On failure, it shows a network error and ends
 * the animation, so the list never stays stuck refreshing.
 */
package com.calvilin.ui.waimaibao.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class GoodsListResponseHandler extends AsyncHttpResponseHandler {

	private GoodsListActivity activity;

	GoodsListResponseHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {

		activity.listView.onRefreshComplete();

		activity.handleGoods(response);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
		Tool.showToast(activity.context, "网络连接失败");
		activity.listView.onRefreshComplete();
	}

}
