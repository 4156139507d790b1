/*
 * Handles the reply to a praise, collect or share request, using the clickType and clickPosition
 * stored on the activity before the request. On status "0" the list adapter updates the count for
 * that position. For clickType 1 the refresh state is also set, true on success and false on
 * failure.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import org.apache.http.Header;

/**
 * 作品赞,收藏,分享
 * 
 */
final class PraiseCollectResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	PraiseCollectResponseHandler(FaXingQuanModelActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		Log.e("HttpRequestPraise_collect_share", "statusCode=" + statusCode + "  onSuccess" + "   getcommentlist" + response);
		activity.dismissDialog();

		JSONObject json = JSONObject.parseObject(response);
		String status = json.getString("status");
		if (!status.equals("0")) {// 数据返回失败
			activity.showToast(json.getString("msg"));
		} else {// 数据返回成功

			// Only clickType 1 changes the refresh state, while types 0 and 2 go straight to
			// updateCount.
			if (activity.clickType == 1) {
				activity.setRefreshState(true);
			}

			// clickType picks which count changes and clickPosition picks the row, so both must
			// still hold the values from the click.
			activity.listAdapter.updateCount(activity.clickType, activity.clickPosition);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,String responseBody, Throwable error) {
		Log.e("HttpRequestPraise_collect_share", "failure############" + responseBody + "===" + error.getMessage());
		activity.dismissDialog();

		if (activity.clickType == 1) {
			activity.setRefreshState(false);
		}

	}

}
