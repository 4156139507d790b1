/*
 * Handles the ranking reply. On status "0" it replaces activity.listPraise with the parsed "data"
 * array and posts message 999, which builds the pager and installs the list adapter. Any other
 * status shows the server's msg.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import org.apache.http.Header;

/**
 * 排行榜
 * 
 */
final class RankingResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	RankingResponseHandler(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(int statusCode, String response) {
		Log.e("FaXingQuanModelActivity", "statusCode=" + statusCode + "HttpRequestRanking  onSuccess" + response);
		activity.dismissDialog();
		JSONObject json = JSONObject.parseObject(response);
		String status = json.getString("status");
		if (!status.equals("0")) {
			activity.showToast(json.getString("msg"));
		} else {

			JSONArray array = json.getJSONArray("data");
			// The list is replaced, not appended, so pager positions always index the latest
			// ranking.
			activity.listPraise = JSON.parseArray(array.toString(), FXQInfo.class);
			Log.e("viewPagerList", "size====" + activity.listPraise.size());

			// Message 999 also shows the feed page loaded earlier, so a failed ranking request
			// leaves the feed unshown.
			activity.mainHandler.sendEmptyMessage(999);

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,String responseBody,Throwable error) {
		Log.e("FaXingQuanModelActivity", "failure 热门推荐" + responseBody + "===" + error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.dismissDialog();
		onRetry(5);
	}


}
