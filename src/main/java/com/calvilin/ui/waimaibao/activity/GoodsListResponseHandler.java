package com.calvilin.ui.waimaibao.activity;

import com.loopj.android.http.x;
import com.calvilin.lib.BaseFramework.Tool;

import org.apache.http.Header;

final class GoodsListResponseHandler extends x {

	private GoodsListActivity activity;

	GoodsListResponseHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int statusCode, String response) {

		// The refresh indicator is stopped on both the success and the failure path, so the list
		// does not stay in the refreshing state.
		activity.listView.onRefreshComplete();

		activity.handleGoods(response);
	}

	@Override
	public final void a(int statusCode, Header[] headers, String response, Throwable error) {
		Tool.showToast(activity.context, "网络连接失败");
		activity.listView.onRefreshComplete();
	}

}
