/*
 * Handles the reply to the hair-circle list request. A reply with status "0" has its "data" array
 * parsed into FXQInfo objects in activity.fxqInfoList, and isPullUp then picks the path. On
 * pull-up the page is appended to fxqList and the current adapter refreshed. On a first load,
 * message 100 asks the main handler to load the ranking, and the ranking reply's message 999 later
 * installs the list. Const.listAll is kept as a copy of fxqList.
 */
package com.calvilin.ui.faxingquan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.FXQInfo;

import org.apache.http.Header;

/**
 * 发型圈列表请求回调
 * 
 */
final class FXQListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	/**
	 * 发型圈主页面Activity
	 */

	private FaXingQuanModelActivity activity = null;
	
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	FXQListResponseHandler(FaXingQuanModelActivity activity){
		// Every callback reads and writes this activity's fields directly.
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(int statusCode, String response) {
		Log.e("FaXingQuanModelActivity", "statusCode=" + statusCode + "  onSuccess" + response);
		// The dialog and pull-to-refresh spinner are stopped first, so they stop even when the
		// reply is rejected below.
		activity.dismissDialog();
		activity.listView.onRefreshComplete();
		if (a_2.isValid(response)) {
			JSONObject json = JSONObject.parseObject(response);
			String status = json.getString("status");
			// Any status other than "0" only shows the server's msg, and the list stays unchanged.
			if (!status.equals("0")) {
				activity.showToast(json.getString("msg"));
				Log.e("FaXingQuanModelActivity", "statusCode=" + statusCode + "  onSuccess" + response);
			} else {

				JSONArray array = json.getJSONArray("data");

				// 重置集合对象
				activity.fxqInfoList = JSON.parseArray(array.toString(), FXQInfo.class);

				Log.e("FaXingQuanModelActivity", "size=" + activity.fxqInfoList.size());
				// 在ListView的底部加载更多的时候
				if (activity.isPullUp) {
					LogUtil.e("底部加载更多", "isPullUp=" + activity.isPullUp + " isPictureModel = " + activity.isPictureModel);

					// Both modes append to the same fxqList and differ only in which adapter flag
					// is cleared and which adapter is notified.
					if (activity.isPictureModel) {// 图片模式下加载数据

						activity.fxqList.addAll(activity.fxqInfoList);
						activity.gridAdapter.loading = false;
						activity.gridAdapter.notifyDataSetChanged();

					} else {// 预览模式加载数据

						activity.fxqList.addAll(activity.fxqInfoList);
						activity.listAdapter.imagesLoaded = false;
						activity.listAdapter.notifyDataSetChanged();

					}

					// Resetting isPullUp sends the next reply down the first-load path unless
					// another pull-up sets it again.
					activity.isPullUp = false;// 还原状态
					
					// An empty page means there is no more data, so pulling up is turned off until
					// message 999 sets the mode back to BOTH.
					if (activity.fxqInfoList != null && activity.fxqInfoList.size() <= 0) {
						
						activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						activity.showToast("没有更多数据");
					}
					
					Const.listAll.clear();
					Const.listAll.addAll(activity.fxqList);

				} else {
					// 在第一次访问服务器端的时候,用发送Message的方式在handler中为adapter设置数据
					activity.mainHandler.sendEmptyMessage(100);
					// The list is not shown yet: loadRanking runs first, and its handler's message
					// 999 fills fxqList from fxqInfoList.
					LogUtil.e("第一次访问数据，设置adapter", "isPictureModel=" + activity.isPictureModel);

				}
			}
		}

	}

	
	@Override
	public void onFailure(int statusCode, Header[] headers,String responseBody, Throwable error) {
		Log.e("FaXingQuanModelActivity", "failure############" + responseBody + "===" + error.getMessage());
		activity.listView.onRefreshComplete();
		activity.dismissDialog();
		Tool.showToast(activity, "请求失败，请重试");
		
		onRetry(5);
		activity.listView.onRefreshComplete();
		
		// Both adapters are notified, whichever one the list view currently uses.
		activity.gridAdapter.notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}
	
}
