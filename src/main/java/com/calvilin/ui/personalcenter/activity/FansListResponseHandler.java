/*
 * Receives the fan list reply for FansUsersActivity and writes the result straight into the
 * activity's shared fields. A first page, or a page after pull-down, builds a new
 * FocusedUserAdapter. A load-more page is appended to the existing adapter instead. Both paths
 * then call checkLastPage with the parsed object. The page and loadMore values it reads or rolls
 * back are the ones FansRefreshListener set before the request.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.personalcenter.adapter.FocusedUserAdapter;
import com.calvilin.ui.personalcenter.bean.FocusedUser;

import org.apache.http.Header;

final class FansListResponseHandler extends AsyncHttpResponseHandler {
	private FansUsersActivity activity;

	FansListResponseHandler(FansUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String response) {
		Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess"
				+ response);
		// The dialog and the refresh indicator close before the body is checked, so they stop on
		// every success, even when a_2.isValid rejects the body or the status is not "0".
		activity.dismissDialog();
		activity.listView.onRefreshComplete();
		if (a_2.isValid(response)) {
			JSONObject json = JSONObject.parseObject(response);
			if (!json.getString("status").equals("0")) {
				activity.showToast(json.getString("msg"));
				Log.e("FocusedUsersActivity", "statusCode=" + statusCode + "  onSuccess"
						+ response);
			} else {
				JSONArray arr = json.getJSONArray("data");
				activity.users = JSON.parseArray(arr.toString(),
						FocusedUser.class);
				Log.e("FocusedUsersActivity", "size=" + activity.users.size());

				// loadMore is cleared after appending so that the next reply is not treated as
				// another page append unless a pull-up sets it again.
				if (activity.loadMore) {
					activity.adapter.appendUsers(activity.users);
					activity.loadMore = false;
					activity.checkLastPage(json);
				} else {
					String count=json.getString("count");
					activity.adapter = new FocusedUserAdapter(activity,
							activity.users, activity.handler);
					activity.adapter.keyword=count;
					activity.listView.setAdapter(activity.adapter);
					// Once the first page is shown, only pulling from the end stays enabled, and
					// that gesture drives onPullUpToRefresh.
					activity.listView.setMode(Mode.PULL_FROM_END);
					activity.checkLastPage(json);
				}
			}
		}
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, String arg2,
			Throwable t) {
		Log.e("FocusedUsersActivity", "failure############" + arg2 + "===" + t.getMessage());
		activity.dismissDialog();
		Tool.showToast(activity, "请求失败，请重试");
		activity.listView.onRefreshComplete();
		// Undoes the increment made by onPullUpToRefresh. With page 2 loaded, a pull-up sets page
		// 3; the failure puts it back to 2, so the next pull-up asks for page 3 again.
		if (activity.loadMore) {
			activity.page--;
			activity.loadMore = false;
		}
	}
}
