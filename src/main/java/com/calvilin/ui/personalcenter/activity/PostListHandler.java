/*
 * Fills PersonalCenterMainActivity's pull-to-refresh list with a page of FXQInfo posts.
 * RefreshListener sets isLoading and curPage before each request, and this handler uses isLoading
 * to choose between appending a page to fxqList and replacing the list under a new PictureAdapter.
 * Either path refills Const.listAllPersonal with the same items as fxqList. The first-page path
 * also loads the avatar and background from personInfo.
 */
package com.calvilin.ui.personalcenter.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.adapter.PictureAdapter;
import com.calvilin.userCenter.TitleBar;

import java.util.List;

// 获取作品列表
final class PostListHandler extends AsyncHttpResponseHandler {

	final PersonalCenterMainActivity activity;

	PostListHandler(PersonalCenterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String info) {
		activity.dismissDialog();
		// The refresh is completed before any parsing, so the pull indicator stops even when info
		// fails a_2.isValid or the status is an error.
		activity.layout.listView.onRefreshComplete();
		if (a_2.isValid(info)) {
			JSONObject jsonObject = JSONObject.parseObject(info);
			String status = jsonObject.getString("status");
			if (!status.equals("0") && !status.equals("99")) {
				activity.showToast(jsonObject.getString("msg"));
			} else if (status.equals("99")) {
				TitleBar.autoLogin(activity, activity.handler);
			} else {
				String pages = jsonObject.getString("pages");
				long systime = jsonObject.getLongValue("systime");
				String data = jsonObject.getJSONArray("data").toString();
				List<FXQInfo> list = JSON.parseArray(data, FXQInfo.class);
				// isLoading true means a pull-up page: the items are appended, the existing
				// adapter is notified, and isLoading is cleared again.
				if (activity.isLoading) {
					activity.fxqList.addAll(list);
					activity.adapter.notifyDataSetChanged();
					activity.isLoading = false;
					activity.layout.listView.onRefreshComplete();
					// pages is compared as a string with curPage; for example, curPage 3 with
					// pages "3" disables pulling and shows the no-more-data toast.
					if (String.valueOf(activity.curPage).equals(pages)) {
						activity.layout.listView.setMode(PullToRefreshBase.Mode.DISABLED);
						activity.showToast("没有更多数据");
					}
					Const.listAllPersonal.clear();
					Const.listAllPersonal.addAll(activity.fxqList);
				} else {
					activity.fxqList.clear();
					activity.fxqList.addAll(list);
					// A first page builds a new adapter whose nowMillis takes this reply's
					// systime; the append path keeps the systime of the earlier adapter.
					activity.adapter = new PictureAdapter(activity, activity.fxqList, activity.handler);
					activity.adapter.nowMillis = systime;
					activity.layout.listView.setAdapter(activity.adapter);

					// On a first page, a pages value equal to curPage disables pulling; otherwise
					// only pull-from-end is allowed.
					if (String.valueOf(activity.curPage).equals(pages)) {
						activity.layout.listView.setMode(PullToRefreshBase.Mode.DISABLED);
					} else {
						activity.layout.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
					}
					Const.listAllPersonal.clear();
					Const.listAllPersonal.addAll(activity.fxqList);

					if (activity.fxqList.size() == 0) {
						activity.layout.header.emptyView.setVisibility(View.VISIBLE);
					} else {
						activity.layout.header.emptyView.setVisibility(View.GONE);
					}

					if (activity.isNull(activity.personInfo.photo)) {
						if (activity.personInfo.photo.contains("http://")) {
							activity.imageLoader.displayImage(activity.personInfo.photo, activity.layout.header.avatarImage,
									activity.displayOptions);
						} else {
							activity.imageLoader.displayImage("http://" + activity.personInfo.photo, activity.layout.header.avatarImage,
									activity.displayOptions);
						}
					}

					if (activity.isNull(activity.personInfo.homebackground)) {
						if (!activity.personInfo.homebackground.contains("http://")) {
							activity.personInfo.homebackground = "http://" + activity.personInfo.homebackground;
						}
					}
					// loadImage is called even when isNull returns false for homebackground, and
					// then the stored value is passed unchanged. BackgroundImageListener shows
					// p_bg on failure or when no bitmap arrives.
					activity.imageLoader.loadImage(activity.personInfo.homebackground, new BackgroundImageListener(this));
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String content, Throwable error) {
		Log.e("FaXingQuanModelActivity", "failure############" + content + "===" + error.getMessage());
		Tool.showToast(activity, "请求失败，请重试");
		activity.layout.listView.onRefreshComplete();
		activity.dismissDialog();
	}

}
